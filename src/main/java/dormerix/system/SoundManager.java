/*
 * Plays looping MIDI music through a single Player and keeps slots for sound-effect players. The
 * static volume fields are shared with OptionsScreen, which compares against them and saves
 * volume. playMidi() does nothing while enabled is false. toggleVolume() switches between volume
 * 0, where all playback is stopped and sound disabled, and maxVolume, where sound is enabled and
 * the level is applied to any current music player.
 */
package dormerix.system;

import dormerix.game.GameGraphics;
import dormerix.game.Logger;

import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;

/**
 * This is the class that handles the audio of the game: looping MIDI music
 * and wav sound effect players.
 */
public final class SoundManager
{

	/**
	 * All volume levels start at 100 except sfxVolume; OptionsScreen compares volume against these
	 * values to choose the sound label.
	 */
	public static int sfxVolume = 0;
	public static int musicVolume = 100;
	public static int maxVolume = 100;
	public static int midVolume = 100;
	
    private boolean mixingSupported = false;    
    
    private Player midiPlayer;
    /**
     * Fifteen effect slots; stopAllSounds() closes and clears each slot that is non-null.
     */
    private Player[] sfxPlayers = new Player[15];
    private boolean[] channelEnabled = { true, true, true, true };
    
    private static String[] sfxPaths = {
            "/crowd_1.wav", "/snow_skate_1.wav", "/snow_skate_2.wav", "/beep_start_1.wav", "/beep_start_2.wav"
        };
    
    private boolean ready = true;
    private boolean enabled = true;
    
    /**
     * 0 means sound is off; the value is passed to VolumeControl.setLevel, whose scale is 0 to
     * 100.
     */
    public static int volume = 0;
    
    public void enable()
    {
        enabled = true;
    }
    
    public void disable()
    {
        enabled = false;
    }
    
    public boolean isEnabled()
    {
        return enabled;
    }
    
    /**
     * Any previous music player is stopped and closed first, so only one is open at a time.
     */
    public void playMidi(String resname)
    {
        if (!enabled)
            return;
        
        try
        {
            
            if (midiPlayer != null)
            {
                midiPlayer.stop();
                midiPlayer.close();
                midiPlayer = null;
            }
            
            midiPlayer = Manager.createPlayer(getClass().getResourceAsStream(resname), "audio/midi");
            // A loop count of -1 repeats the track without end.
            midiPlayer.setLoopCount(-1);
            midiPlayer.start();
            
            VolumeControl vCon;
                     
            vCon = (VolumeControl) midiPlayer.getControl("VolumeControl");
            // getControl returns null when the player offers no volume control; the music then
            // plays at its default level.
            if (vCon != null)
            	vCon.setLevel(volume);
                
        }
        catch (Exception e)
        {
            e.printStackTrace();
            
            // Failures are logged and not rethrown, so callers never learn that the music did not
            // start.
            Logger.log(2, "Playing mid failed");
            return;
        }
        
    }
    
    public void stopPlayback()
    {
        stopMidi();
    }
    
    public void stopMidi()
    {
        try {
        	// Waits 20 ms before stopping; if any step throws, including an interrupted sleep, the
        	// exception is ignored.
        	Thread.sleep(20);
        	
            if (midiPlayer != null)
            {
                midiPlayer.stop();
                midiPlayer.close();
                midiPlayer = null;
            }
            
        } catch (Exception innerE) {}
    }
    
    public void stopAllSounds()
    {
        stopMidi();
        
        for (int i = 0; i < sfxPlayers.length; i++)
        {
            try
            {
                
                // Each slot has its own try block, so a failure on one player does not stop the
                // others from being closed.
                if (sfxPlayers[i] != null)
                {
                    sfxPlayers[i].stop();
                    sfxPlayers[i].close();
                    sfxPlayers[i] = null;
                }
                
            } catch (Exception innerE) {}
        }
    }
    
    /**
     * Checks if system sound mixing is supported
     * @return true if sound mixing is supported
     */
    public boolean checkMixingSupport()
    {
        // Returns true whenever the property could be read, whatever its value, and stores the
        // comparison in mixingSupported. If the property is absent, getProperty returns null, the
        // comparison throws, and false is returned with mixingSupported unchanged.
        try
        {
            mixingSupported = System.getProperty("supports.mixing").compareTo("true") == 0;
            return true;
        }
        catch (Exception e)
        {
            return false;
        }
    }
    
    /**
     * Only two states change: from 0 to maxVolume (for example 0 to 100), or from maxVolume back
     * to 0. Any other volume is left as is.
     */
    public void toggleVolume(int st)
    {
    	
        // toggle volume
        if (volume == 0)
        {
            enabled = true;
            
            volume = SoundManager.maxVolume;
            
            if (midiPlayer != null)
            {
                VolumeControl vCon;
                
                vCon = (VolumeControl) midiPlayer.getControl("VolumeControl");
                if (vCon != null)
                    vCon.setLevel(volume);
            }
        }
        else
        if (maxVolume == volume)
        {            
            // Turning sound off closes the music player and every effect player before sound is
            // disabled.
            GameGraphics.sound.stopAllSounds();         
            enabled = false;
            volume = 0;
        }
    }
}
