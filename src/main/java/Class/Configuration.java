/*
 * Keeps each string as bytes in a record store named by its key. Get opens without creating, so a
 * missing store throws and is swallowed, giving "". Set creates the store and then overwrites
 * record 1 or adds it.
 */
package Class;

import javax.microedition.rms.RecordStore;

/**
 * Values kept between runs: one record store a key, its value in record 1.
 */
public class Configuration {

    // The stored value, or "" when none.
    public static String Get(String key) {
        String value = "";
        try {
            RecordStore rs = RecordStore.openRecordStore(key, false);
            if (rs.getNumRecords() > 0) {
                byte[] data = rs.getRecord(1);
                if (data != null) {
                    // Decoded with the platform's default charset, as Set encodes it.
                    value = new String(data);
                }
            }
            rs.closeRecordStore();
        } catch (Exception e) {
        }
        return value;
    }

    public static void Set(String key, String value) {
        try {
            RecordStore rs = RecordStore.openRecordStore(key, true);
            byte[] data = value.getBytes();
            // The first record added to a store gets ID 1, so later calls overwrite it.
            if (rs.getNumRecords() > 0) {
                rs.setRecord(1, data, 0, data.length);
            } else {
                rs.addRecord(data, 0, data.length);
            }
            rs.closeRecordStore();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
