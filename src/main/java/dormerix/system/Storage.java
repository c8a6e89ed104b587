/*
 * Keeps one record for each named RMS record store. openInput reads record 1 into a stream.
 * openOutput collects bytes in memory, and close then adds or overwrites record 1, so nothing
 * reaches the store until close runs. open and create both just build an object that holds the
 * name.
 */
package dormerix.system;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreNotFoundException;

/**
 * A record store holding one record: read with openInput, written with openOutput and close.
 */
public final class Storage {

    private final String name;
    private ByteArrayOutputStream output = null;

    private Storage(String name)
    {
        this.name = name;
    }

    public static Storage open(String name)
    {
        return new Storage(name);
    }

    public static Storage create(String name)
    {
        return new Storage(name);
    }

    /**
     * @return the stored record, or null when nothing is stored
     */
    public DataInputStream openInput()
    {
        try
        {
            // With false, a missing store throws instead of being created, and the catch turns
            // that into null.
            RecordStore store = RecordStore.openRecordStore(name, false);
            try
            {
                if (store.getNumRecords() == 0)
                    return null;
                return new DataInputStream(new ByteArrayInputStream(store.getRecord(1)));
            }
            finally
            {
                // The store is closed on every path once opened, because getRecord has already
                // copied the bytes.
                store.closeRecordStore();
            }
        }
        catch (Exception e)
        {
            return null;
        }
    }

    public DataOutputStream openOutput()
    {
        output = new ByteArrayOutputStream();
        return new DataOutputStream(output);
    }

    /** Writes what was output, replacing the stored record. */
    public void close() throws IOException
    {
        // Without an earlier openOutput there is nothing to write.
        if (output == null)
            return;
        try
        {
            byte[] data = output.toByteArray();
            RecordStore store = RecordStore.openRecordStore(name, true);
            // Record 1 is the first id a new store hands out, and it is the one openInput reads
            // back.
            if (store.getNumRecords() == 0)
                store.addRecord(data, 0, data.length);
            else
                store.setRecord(1, data, 0, data.length);
            store.closeRecordStore();
        }
        catch (Exception e)
        {
            // Any store error becomes an IOException, and output is kept, so a later close can try
            // again.
            throw new IOException(e.getMessage());
        }
        output = null;
    }

    /** Deletes the record store of the given name; nothing when there is none. */
    public static void delete(String name)
    {
        try
        {
            RecordStore.deleteRecordStore(name);
        }
        catch (RecordStoreNotFoundException e)
        {
        }
        catch (Exception e)
        {
            dormerix.game.Logger.log(2, "Deleting " + name + " failed");
        }
    }
}
