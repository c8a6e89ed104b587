/*
 * Splits text into paragraphs at character 255, greedily wraps each paragraph into lines narrower
 * than a pixel limit measured with the font picked by gfxID, and draws line lists spread around a
 * point through FontManager fonts.
 */
package dormerix.game;

import java.util.Vector;

public final class TextUtil {

	public static Vector wrapText(String text, String fontID, int maxWidth) {
		return wrapText(text, fontID, maxWidth, 0);
	}

	public static Vector wrapText(String text, String fontID, int maxWidth, int gfxID) {

		int 		index = 0;
		int			lastIndex = 0;
		Vector 		paragraphList = new Vector();
		FontManager.defaultFont.encode(fontID);
		
		// character 255 separates paragraphs
		while ((index = text.indexOf((char)255, lastIndex)) != -1) {
			paragraphList.addElement(text.substring(lastIndex, index));
			lastIndex = index + 1;
		}
		
		// A text ending in character 255 adds no empty trailing paragraph; "a", 255, "b" gives
		// ["a", "b"].
		if (lastIndex < text.length())
			paragraphList.addElement(text.substring(lastIndex, text.length()));
		// Empty text still yields one line
		if (paragraphList.size() == 0)
			paragraphList.addElement(text);

		return wrapLines(paragraphList, maxWidth, gfxID);
	}

	private static Vector wrapLines(Vector lines, int maxWidth, int gfxID) {

		String 	curStr;
		String	line = new String();
		String	parsed = new String();
		int		startPos = 0;
		int 	pos = 0;
		Vector	resLines = new Vector();
		String 	separator = FontManager.defaultFont.encode(" ");
		
		for (int i = 0; i < lines.size(); i++) {
			
			line = (String) lines.elementAt(i);
			startPos = 0;
			pos = 0;
			parsed = "";
			
			// Each word is taken with its trailing separator. With limit 50, if "ab " measures 20
			// it is kept; if "ab cd" then measures 60, the tail step emits "ab " and "cd" as
			// separate lines.
			while((pos = line.indexOf(separator, startPos)) != -1) {
				
				curStr = parsed + line.substring(startPos, pos + 1);
				if (measureWidth(curStr, gfxID) < maxWidth)
					parsed = curStr; 
				else {
					// A word that alone reaches maxWidth is never split: it starts its own line
					// and stays over-wide.
					if (parsed.length() > 0)
						resLines.addElement(parsed);
					parsed = line.substring(startPos, pos + 1);
				}
				startPos = pos + 1;
			}
			
			curStr = parsed + line.substring(startPos);
			if (measureWidth(curStr,gfxID) < maxWidth)	{
				
				resLines.addElement(curStr);
			}
			else {
				if (parsed.length() > 0)
					resLines.addElement(parsed);
				resLines.addElement(line.substring(startPos));
			}
		}
		return resLines;
	}

	private static int measureWidth(String text, int gfxID) {
		return FontManager.getFont(gfxID).stringWidth(text);
	}

	public static void drawString(String text, int x, int y, int justification, int gfxID) {
		FontManager.getFont(gfxID).drawString(text, x, y, justification);
	}
	
	public static void drawStringStyled(String text, int x, int y, int justification, int gfxId) {
		FontManager.getFont(gfxId).drawStringStyled(text, x, y, justification);
	}

	public static void drawLinesReversed(Vector lines, int x, int y) {
		int gap = FontManager.defaultFont.getLineHeight();
		for (int i = 0; i < lines.size(); i++) {
			// Lines run along x, last line first, offset by gap * (i - size / 2); three lines get
			// offsets -gap, 0 and gap.
			drawStringStyled((String) lines.elementAt(lines.size() - i - 1), x + gap * (i - lines.size() / 2), y, 3, 0);
		}
	}

	public static void drawLines(Vector lines, int x, int y) {
		int gap = FontManager.defaultFont.getLineHeight();
		for (int i = 0; i < lines.size(); i++) {
			// Same offsets along y in list order; integer division gives two lines the offsets
			// -gap and 0.
			drawString((String) lines.elementAt(i), x, y + gap * (i - lines.size() / 2), 3, 0);
		}
	}
}
