/*
 * Checks TextUtil's word wrapping and its placing of text lines by drawing onto 200 by 200 images
 * and measuring the dark pixels. The game is started once so that fonts are set up, then its loop
 * is stopped so that only these checks draw through Renderer.
 */
package dormerix.game;

import dormerix.graphics.Renderer;
import dormerix.system.Application;

import java.util.Arrays;
import java.util.Vector;

import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class TextTest {

    /**
     * Character 255 marks a paragraph break in the text handed to wrapText.
     */
    private static final char PARAGRAPH = (char) 255;

    /** Starts the game for the platform's fonts, then ends it so that the test draws alone. */
    @BeforeClass
    public static void fontsWithoutTheFrameLoop() throws Exception
    {
        Phone.start();
        Phone.waitFor(dormerix.screens.SoundToggle.class);
        // Clearing running lets the game loop end; waiting up to 100 times 50 ms lets the MIDlet
        // instance go before the drawing checks begin.
        GameGraphics.running = false;
        for (int i = 0; i < 100 && Application.getInstance() != null; i++)
            Thread.sleep(50);
    }

    private static Vector lines(String[] texts)
    {
        return new Vector(Arrays.asList(texts));
    }

    @Test
    public void paragraphsSplitOnCharacter255AndWordsWrapGreedily()
    {
        // A trailing break adds no line, two breaks in a row make one empty line, and empty text
        // still gives one empty line.
        assertEquals(lines(new String[] {"ab"}), TextUtil.wrapText("ab" + PARAGRAPH, "+", 1000));
        assertEquals(lines(new String[] {"a", "", "b"}), TextUtil.wrapText("a" + PARAGRAPH + PARAGRAPH + "b", "+", 1000));
        assertEquals(lines(new String[] {""}), TextUtil.wrapText("", "+", 1000));

        GameFont font = FontManager.defaultFont;
        // A width one pixel over "aa bb " fits that piece with its trailing space, and "cc" moves
        // to the next line.
        assertEquals(lines(new String[] {"aa bb ", "cc"}), TextUtil.wrapText("aa bb cc", "+", font.stringWidth("aa bb ") + 1));
        assertEquals("a line must stay strictly narrower", lines(new String[] {"aa ", "bb"}),
                TextUtil.wrapText("aa bb", "+", font.stringWidth("aa bb")));
        assertEquals("a long word is not split", lines(new String[] {"aa ", "bbbbbbbbbb"}),
                TextUtil.wrapText("aa bbbbbbbbbb", "+", font.stringWidth("aa bb")));
    }

    private static Image canvas()
    {
        Image image = Image.createImage(200, 200);
        // Points Renderer at the image's Graphics so that TextUtil's drawing lands on this image.
        Renderer.init(image.getGraphics());
        return image;
    }

    /** How far the dark pixels reach inside the band, in rows (or columns); 0 when none. */
    private static int extent(Image image, int from, int to, boolean columns)
    {
        int[] rgb = new int[200 * 200];
        // Reads all 40000 pixels; a pixel counts as dark when its low byte is below 128.
        image.getRGB(rgb, 0, 200, 0, 0, 200, 200);
        int first = -1, last = -1;
        // With columns false the band is rows from..to and the reach is measured along x; with
        // columns true the band is columns and the reach runs along y.
        for (int a = 0; a < 200; a++)
            for (int b = Math.max(0, from); b < Math.min(200, to); b++)
                if ((rgb[columns ? a * 200 + b : b * 200 + a] & 0xFF) < 128)
                {
                    if (first < 0)
                        first = a;
                    last = a;
                }
        // Dark pixels first found at 90 and last at 99 give 10.
        return first < 0 ? 0 : last - first + 1;
    }

    @Test
    public void linesAreCentredOnYOneLineHeightApart()
    {
        Image image = canvas();
        int gap = FontManager.defaultFont.getLineHeight();
        int h = FontManager.defaultFont.getHeight();
        TextUtil.drawLines(lines(new String[] {"H", "HHH", "HHHHH"}), 100, 100);
        for (int i = 0; i < 3; i++)
        {
            int top = 100 + gap * (i - 1) - h / 2;
            int width = extent(image, top, top + gap, false);
            assertTrue("line " + i + " is drawn in its place", width > 0);
            assertTrue(width < FontManager.defaultFont.stringWidth("HHHHH") + 2);
            if (i > 0)
                assertTrue("the lines keep their order", width > extent(image, top - gap, top, false));
        }
        // Bands above the first line and below the last must hold no dark pixel.
        assertEquals("nothing above the block", 0, extent(image, 0, 100 - gap - h / 2, false));
        assertEquals("nothing below the block", 0, extent(image, 100 + 2 * gap, 200, false));
    }

    @Test
    public void reversedLinesAreTurnedAndSteppedAlongXLastFirst()
    {
        Image image = canvas();
        int gap = FontManager.defaultFont.getLineHeight();
        int h = FontManager.defaultFont.getHeight();
        TextUtil.drawLinesReversed(lines(new String[] {"H", "HHH", "HHHHH"}), 100, 100);
        int[] heights = new int[3];
        for (int i = 0; i < 3; i++)
        {
            // Reversed lines are stepped along x with the same spacing, so each band is a column
            // strip centred on 100 + gap*(i-1).
            int centre = 100 + gap * (i - 1);
            heights[i] = extent(image, centre - h / 2, centre + h / 2, true);
        }
        // The tallest run is in the leftmost strip, so "HHHHH", the last line, comes first along
        // x.
        assertTrue("the last line stands leftmost, turned", heights[0] > heights[1]);
        assertTrue(heights[1] > heights[2]);
        assertTrue(heights[2] > 0);
        // Turned text reaches along y about as far as "HHHHH" is wide.
        assertFalse("text turned runs along y", heights[0] < FontManager.defaultFont.stringWidth("HHHHH") - 2);
        assertEquals(0, extent(image, 0, 100 - gap - h, true));
    }
}
