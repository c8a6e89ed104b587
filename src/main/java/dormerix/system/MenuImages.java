/*
 * Holds the menu's shared images in static fields and fills them through loadImages(), which loads
 * each picture from a /menu/ resource in a fixed order. All fields are null until loadImages()
 * runs, so it has to be called before any menu code draws them. The method returns true only when
 * every load returns without throwing; on the first exception it stops, the fields already
 * assigned keep their images, and the rest keep their earlier values.
 */
package dormerix.system;

import dormerix.graphics.GameImage;
import dormerix.graphics.ImageLoader;

public final class MenuImages {

    /**
     * Header images; menuTopRot90 and the other Rot90 fields are loaded from the files with a
     * rot90 suffix.
     */
    public static GameImage menuTop = null;
    public static GameImage button = null;
    public static GameImage buttonSelected = null;
    public static GameImage buttonRot90 = null;
    public static GameImage buttonRot90Selected = null;
    
    public static GameImage arrowLeft = null;
    public static GameImage arrowRight = null;
    public static GameImage arrowLeftSelected = null;
    public static GameImage arrowRightSelected = null;
    public static GameImage arrowUp = null;
    public static GameImage arrowDown = null;
    public static GameImage arrowUpSelected = null;
    public static GameImage arrowDownSelected = null;
    
    public static GameImage menuTopAlt = null;
    public static GameImage menuTopRot90 = null;
    
    public static GameImage logo = null;
    public static GameImage back = null;
    public static GameImage backRot90 = null;
    public static GameImage ok = null;
    public static GameImage okRot90 = null;
    public static GameImage cancel = null;
    public static GameImage pause = null;
    public static GameImage next = null;
    public static GameImage retry = null;
    public static GameImage selectLevel = null;
    
    
    /**
     * Highlighted soft-key images, loaded from the files with an _s suffix; OptionsScreen passes
     * okSelected and backSelected alongside ok and back to setSoftKeys.
     */
    public static GameImage backSelected = null;
    public static GameImage backRot90Selected = null;
    public static GameImage okSelected = null;
    public static GameImage okRot90Selected = null;
    public static GameImage cancelSelected = null;
    public static GameImage nextSelected = null;
    public static GameImage retrySelected = null;
    public static GameImage selectLevelSelected = null;
    
	/**
	 * Each load runs in sequence inside one try block, so a throwing call skips every load after
	 * it.
	 */
	public static boolean loadImages()
	{
  	 	try
  	 	{
	 		menuTop = ImageLoader.load("/menu/menu_top.png", true);
			// menuTopAlt is loaded from the same resource as menuTop.
			menuTopAlt = ImageLoader.load("/menu/menu_top.png", true);
			menuTopRot90 = ImageLoader.load("/menu/menu_top_rot90.png", true);
			
			// The results of these calls are not stored, but they still run in order, and an
			// exception from any of them makes loadImages() return false.
			ImageLoader.load("/menu/menu_top_rot.png", true);
			ImageLoader.load("/menu/menu_bottom_rot.png", true);
			
			button = ImageLoader.load("/menu/button2.png", true);
			buttonSelected = ImageLoader.load("/menu/button2_s.png", true);
			ImageLoader.load("/menu/button2.png", true);
			
			buttonRot90 = ImageLoader.load("/menu/button2rot90.png", true);
			buttonRot90Selected = ImageLoader.load("/menu/button2rot90_s.png", true);
			ImageLoader.load("/menu/button2rot90.png", true);
			
			arrowLeft = ImageLoader.load("/menu/arrow_l.png", true);
			arrowRight = ImageLoader.load("/menu/arrow_r.png", true);
			arrowLeftSelected = ImageLoader.load("/menu/arrow_l_s.png", true);
			arrowRightSelected = ImageLoader.load("/menu/arrow_r_s.png", true);
			
			arrowUp = ImageLoader.load("/menu/arrow_u.png", true);
			arrowDown = ImageLoader.load("/menu/arrow_d.png", true);
			arrowUpSelected = ImageLoader.load("/menu/arrow_u_s.png", true);
			arrowDownSelected = ImageLoader.load("/menu/arrow_d_s.png", true);
			
			logo = ImageLoader.load("/menu/logo.png", true);
			// This call uses the single-argument form of ImageLoader.load, unlike the other calls,
			// which pass true.
			ImageLoader.load("/menu/lock.png");
			
			back = ImageLoader.load("/menu/back.png", true);
			backRot90 = ImageLoader.load("/menu/backRot90.png", true);
			ok = ImageLoader.load("/menu/ok.png", true);
			okRot90 = ImageLoader.load("/menu/okRot90.png", true);
			cancel = ImageLoader.load("/menu/cancel.png", true);
			
			pause = ImageLoader.load("/menu/pause.png", true);
			next = ImageLoader.load("/menu/next.png", true);
			retry = ImageLoader.load("/menu/retry.png", true);
			selectLevel = ImageLoader.load("/menu/selectlevel.png", true);
			
			backSelected = ImageLoader.load("/menu/back_s.png", true);
			backRot90Selected = ImageLoader.load("/menu/backRot90_s.png", true);
			okSelected = ImageLoader.load("/menu/ok_s.png", true);
			okRot90Selected = ImageLoader.load("/menu/okRot90_s.png", true);
			cancelSelected = ImageLoader.load("/menu/cancel_s.png", true);
			ImageLoader.load("/menu/pause_s.png", true);
			nextSelected = ImageLoader.load("/menu/next_s.png", true);
			retrySelected = ImageLoader.load("/menu/retry_s.png", true);
			selectLevelSelected = ImageLoader.load("/menu/selectlevel_s.png", true);
			
			// Reached only when every load above returned without throwing.
			return true;
		}
		catch (Exception e) 
		{
			// On a first call the fields after the failing load stay null, so callers should check
			// this result before drawing.
			return false;
		}		
	}	
}
