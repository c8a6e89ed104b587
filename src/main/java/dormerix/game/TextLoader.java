package dormerix.game;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Hashtable;

/**
 * The texts of one language, read from a UTF-8 file of lines "ID=text", each language's text
 * after the one before it, separated by a tab.
 */
public final class TextLoader {

    /** The language of the texts loaded last. */
    public static int loadedLanguage = -1;
    /** How many texts were loaded last; 0 before any load. */
    public static int textsLoaded = 0;

    private Hashtable texts = new Hashtable();
    private int languages = 1;

    public static TextLoader load(String path, int language)
    {
        TextLoader loader = new TextLoader();
        try
        {
            InputStream in = TextLoader.class.getResourceAsStream(path);
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            int b;
            while ((b = in.read()) != -1)
                bytes.write(b);
            in.close();
            String file = new String(bytes.toByteArray(), "UTF-8");
            int start = 0;
            while (start < file.length())
            {
                int end = file.indexOf('\n', start);
                if (end == -1)
                    end = file.length();
                loader.addLine(file.substring(start, end), language);
                start = end + 1;
            }
        }
        catch (Exception e)
        {
            Logger.log(2, "Loading texts failed");
        }
        loadedLanguage = language;
        textsLoaded = loader.texts.size();
        return loader;
    }

    private void addLine(String line, int language)
    {
        int eq = line.indexOf('=');
        if (eq <= 0)
            return;
        String value = line.substring(eq + 1);
        String text = null;
        int columns = 0;
        int start = 0;
        // keeps the column of the language, or the last one when the line holds fewer
        for (int tab = value.indexOf('\t'); ; tab = value.indexOf('\t', start))
        {
            if (columns++ <= language)
                text = value.substring(start, tab == -1 ? value.length() : tab);
            if (tab == -1)
                break;
            start = tab + 1;
        }
        texts.put(line.substring(0, eq), text.trim());
        languages = Math.max(languages, columns);
    }

    /**
     * @return the text of id, or id itself when the texts hold none
     */
    public String getText(int language, String id)
    {
        String text = (String) texts.get(id);
        return text != null ? text : id;
    }

    /** How many languages the texts hold. */
    public int count()
    {
        return languages;
    }
}
