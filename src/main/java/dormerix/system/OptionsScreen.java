/*
 * Options menu built on BaseMenu with up to four items whose list positions double as action
 * codes: sound, help, credits and reset. Selection reaches handleAction() either from onOk() with
 * the selected index or from onKey() with the key minus ITEM_ID; each action then wraps the
 * language index into range and rebuilds the items, so the labels follow the new sound state and
 * language. The static settings are saved to and read from the "Configuration" storage record by
 * saveConfig() and loadConfig(), which must keep the same field order. Texts are reloaded whenever
 * language differs from TextLoader.loadedLanguage.
 */
package dormerix.system;

import dormerix.game.GameGraphics;
import dormerix.game.TextLoader;
import dormerix.gameplay.AchievementStorage;
import dormerix.gameplay.CareerData;
import dormerix.screens.BaseMenu;
import dormerix.screens.CreditsScreen;
import dormerix.screens.HelpScreen;
import dormerix.screens.ResetConfirm;
import dormerix.ui.Screen;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * This is the menu for the options. This is subclass of the
 * BaseMenu class.
 */
final public class OptionsScreen extends BaseMenu
{
    /**
     * Constants for the menu item indexes
     */
    private static int actionSound = 0;
    /**
     * No item added by refreshMenuItems() has index -1, so this branch runs only when
     * handleAction() receives -1, for example from onKey() with a key one below ITEM_ID.
     */
    private static int actionCycleLanguage = -1;
    /**
     * The indexes follow the order in which refreshMenuItems() adds the items: sound, help,
     * credits, reset.
     */
    private static int actionReset = 3;
    private static int actionCredits = 2;
    private static int actionHelp = 1;
    
    /**
     * Set by the sound action and written first in the configuration record.
     */
    public static boolean soundOn = false;
    private static boolean showHints = false;
    
    /**
     * Index into the loaded text sets; handleAction() wraps it into 0..texts.count()-1.
     */
    public static int language = 0;
    /**
     * Persisted with the configuration; starts empty.
     */
    private static String profileName = new String();
    
    public OptionsScreen()
    {
        // Call the parent constructor
        super();
        
        // enable the logo display
        showLogo = true;
        
        
        // amount of the menu items
        itemCount = 4;
        
        // load the menu texts
        GameGraphics.texts.getText(language, "TID_MAIN_MENU_OPTIONS");
        // Besides building the items, this reloads the texts first if language no longer matches
        // the loaded set.
        refreshMenuItems();
        
        // set the menu buttons
        setSoftKeys(MenuImages.ok, MenuImages.okSelected, MenuImages.back, MenuImages.backSelected);
    }
    
    /**
     * Each time the menu is shown, the selection returns to the first item, the sound toggle.
     */
    public final void onShow()
    {
        super.onShow();

    	selectedIndex = 0;
    	syncSelection();
    }
    
    public static void reloadTexts()
    {
        // The texts are reloaded when the chosen language differs from the one TextLoader has
        // loaded; the achievement and career data are reset.
        int oldLanguage = TextLoader.loadedLanguage;
        
                
        /* Reload the texts with a new container */
        if (language != oldLanguage)
            GameGraphics.texts = TextLoader.load("/gameTexts.EEE", language);
        
        // These resets run even when the language is unchanged and no texts are reloaded.
        AchievementStorage.reset();
        CareerData.reset();
    }
    
    public static void resetState()
    {
    }
    
    /**
     * Reads the record in the order saveConfig() writes it: boolean, boolean, int, UTF string,
     * int, int. Returns false only if an exception occurs.
     */
    public static boolean loadConfig()
    {
        Storage file = Storage.open("Configuration");
        
        try
        {
            DataInputStream inputStream = null;
            // A null stream or one with no bytes leaves every setting at its current value, and
            // the method still returns true.
            if ((inputStream = file.openInput()) != null && inputStream.available() > 0)
            {
                
                // stored sound flag, not used when loading
                inputStream.readBoolean();
                
                showHints = inputStream.readBoolean();
                SoundManager.volume = inputStream.readInt();
                profileName = inputStream.readUTF();
                
                // difficulty and speed settings
                GameGraphics.difficulty = inputStream.readInt();
                GameGraphics.speed = inputStream.readInt();
            }
            
            file.close();
        }
        catch (Exception e)
        {
            return false;
        }
        
        return true;
    }
    
    /**
     * The write order defines the layout that loadConfig() reads back, so both methods must change
     * together. An IOException is caught and ignored, so the caller gets no sign that saving
     * failed.
     */
    public static void saveConfig()
    {
        Storage file = Storage.create("Configuration");
        
        try
        {
            DataOutputStream outputStream = file.openOutput();
            outputStream.writeBoolean(soundOn);
            
            outputStream.writeBoolean(showHints);
            outputStream.writeInt(SoundManager.volume);
            outputStream.writeUTF(profileName);
            
            // difficulty and speed settings
            outputStream.writeInt(GameGraphics.difficulty);
            outputStream.writeInt(GameGraphics.speed);
            
            file.close();
        }
        catch (IOException e)
        {
        }
        
    }
    
    /**
     * The items must be added in the same order as the action constants (sound 0, help 1, credits
     * 2, reset 3), because onOk() passes the selected index straight to handleAction().
     */
    private void refreshMenuItems()
    {
        // clear the menu items
        clearItems();
        
        // After a language change, the texts and soft keys are loaded again before any labels are
        // built.
        if (language != TextLoader.loadedLanguage)
        {
            GameGraphics.texts = TextLoader.load("/gameTexts.EEE", language);
            GameGraphics.texts.getText(language, "TID_MAIN_MENU_OPTIONS");
            setSoftKeys(MenuImages.ok, MenuImages.okSelected, MenuImages.back, MenuImages.backSelected);
        }
        
        // reconstruct the menu items
        if (GameGraphics.sound.isEnabled())
        {
            // With the initial values, volume 100 equals musicVolume, so the sound-on label is
            // used.
            if (SoundManager.volume == SoundManager.musicVolume)
                addItem(GameGraphics.texts.getText(language, "TID_OPTIONS_SOUND_ON"));
            else
                if (SoundManager.volume == SoundManager.maxVolume)
                    addItem(GameGraphics.texts.getText(language, "TID_OPTIONS_SOUND_ON"));
                else
                    if (SoundManager.volume == SoundManager.midVolume)
                        addItem(GameGraphics.texts.getText(language, "TID_OPTIONS_SOUND_ON"));
        }
        else
            addItem(GameGraphics.texts.getText(language, "TID_OPTIONS_SOUND_OFF"));
        
        addItem(GameGraphics.texts.getText(language, "TID_HELP"));
        addItem(GameGraphics.texts.getText(language, "TID_CREDITS"));
        
        // When GameGraphics.state is 4, the reset item is left out and only three items remain.
        if(GameGraphics.state != 4)
            addItem(GameGraphics.texts.getText(language, "TID_RESETGAME"));
    }
    
    /**
     * The action is compared against each constant in turn; after any branch, or none, the
     * language is wrapped and the items are rebuilt.
     */
    public final void handleAction(int action)
    {
        if (action == actionSound)
        {
        	// The earlier state is kept so that music starts only on a switch from off to on.
        	boolean soundWasEnabled = GameGraphics.sound.isEnabled();
            // toggleVolume() moves volume between 0 and maxVolume and sets the enabled flag to
            // match, which the next line reads.
            GameGraphics.sound.toggleVolume(19);
            if (GameGraphics.sound.isEnabled())
            {
                soundOn = true;
                // Which track starts depends on GameGraphics.isMenuMusic().
                if (!soundWasEnabled)
                    if (GameGraphics.isMenuMusic())
                        GameGraphics.sound.playMidi("/mainmenu.mid");
                    else
                        GameGraphics.sound.playMidi("/galaxy_3.mid");
            }
            else
            {
                soundOn = false;
            }
            // Because the items are rebuilt below, the selection goes back to the sound item.
            selectedIndex = 0;
            syncSelection();
        }
        else
        if (action == actionHelp)
        {
            
            // Setting finished makes this menu close, and the next screen shown is the help
            // screen.
            Screen.setNext(new HelpScreen());
            // The new screen is given this menu as its parent, and finished closes the
            // options menu.
            Screen.getNext().setParent(this);
            
            finished = true;
            
        }
        else
            if (action == actionCycleLanguage)
            {
                // language may go past the last set here; the wrap below brings it back into
                // range.
                if (GameGraphics.canCycleLanguage)
                    language++;
            }
            else
                if (action == actionCredits)
                {
                    Screen.setNext(new CreditsScreen(true, 0, false, this));
                    Screen.getNext().setParent(this);
                    
                    finished = true;
                }
                else
                    if (action == actionReset)
                    {
                        Screen.setNext(new ResetConfirm());
                        Screen.getNext().setParent(this);
                        
                        finished = true;
                    }
        
        // For example, with three text sets, language 3 becomes 0, and a negative value becomes 2.
        if (language < 0)
            language = GameGraphics.texts.count() - 1;
        
        if (language >= GameGraphics.texts.count())
            language = 0;
        
        // Rebuilt after every action so the sound label and the language of all labels are
        // current.
        refreshMenuItems();
    }
    
    public final boolean onOk()
    {
        // Works because the item positions match the action constants.
        handleAction(selectedIndex);
        return true;
    }
    
    /**
     * Closes only when the menu has a parent; otherwise it returns false and stays open.
     */
    public final boolean onBack()
    {
        if (parent != null)
        {
            finished = true;
            return true;
        }
        
        return false;
    }
    
    public final boolean onKey(int key, boolean repeat)
    {
        // Repeated key events go to BaseMenu's handling instead of triggering an action.
        if (repeat)
            return super.onKey(key, repeat);
        
        // button actions are offset by ITEM_ID from the menu item indexes
        handleAction(key - ITEM_ID);
        // Every non-repeat key counts as handled, even when key - ITEM_ID matches no action; the
        // items are still rebuilt in that case.
        return true;
    }
    
}
