/*
 * Stores name/value pairs in one record store, with one "#name#value" string per record, decoded
 * and encoded with the platform default charset. loadValue and saveValue each scan every record
 * for the "#name#" marker. saveValue overwrites matching records and calls addValue to append a
 * new record when none matches. GameMidlet keeps its ads flag here between launches.
 */
package com.teldalio.app;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

/**
 * Pomocna klasa kojom se citaju attribut iz RecordStore-a
 *
 */
public final class SavedValues {
    private SavedValues() {
    }

    /**
     * This is the single record store shared by all keys. It is created on first open.
     */
    private static String streamName = "loveSMS_11";

    public static String loadValue(final String valueName) {
        String ret = "";
        RecordStore recordStore = null;
        try {
            // if not found create it

            recordStore = RecordStore.openRecordStore(streamName, true);

            // All record IDs from 1 to getNumRecords() are read. If several records contain the
            // marker, the last one wins.
            for (int i = 1; i <= recordStore.getNumRecords(); i++) {
                String search = "#" + valueName + "#";
                byte[] recData = recordStore.getRecord(i);
                String record = new String(recData);

                int index = record.indexOf(search);
                if (index >= 0) {
                    index = record.indexOf(search) + search.length();
                    // The value is everything after the marker. For the record "#CheckADD#Yes",
                    // the key CheckADD yields "Yes".
                    ret = record.substring(index);
                }
            }
            recordStore.closeRecordStore();
        } catch (RecordStoreException e) {
            // An unknown key returns "", but a record-store failure returns null. Callers that
            // compare the result must handle both.
            ret = null;
        }

        return ret;
    }

    public static String saveValue(final String name, final String value) {
        String ret = "";
        RecordStore recordStore = null;
        try {
            // if not found create it

            recordStore = RecordStore.openRecordStore(streamName, true);



            // Every record holding the marker is rewritten with the new value, not just the first.
            for (int i = 1; i <= recordStore.getNumRecords(); i++) {
                String search = "#" + name + "#";
                byte[] recData = recordStore.getRecord(i);
                String record = new String(recData);

                int index = record.indexOf(search);
                if (index >= 0) {
                    ret = "#" + name + "#" + value;
                    recordStore.setRecord(i, ret.getBytes(), 0, ret.getBytes().length);
                }
            }

            recordStore.closeRecordStore();
            // ret still refers to the initial "" literal only when no record matched. A matched
            // record assigns a newly concatenated string, so the identity comparison fails and no
            // record is appended.
            if (ret == "") {
                return addValue(name, value);
            }
            return "";
        } catch (RecordStoreException ex) {
            ret = ex.getMessage();
        }
        return ret;
    }

    /**
     * Reopens the store separately, because saveValue has already closed it. Returns "" on success
     * or the exception message on failure.
     */
    private static String addValue(final String name, final String value) {
        String ret = "";
        RecordStore rs = null;
        try {

            rs = RecordStore.openRecordStore(streamName, true);
            String s = "#" + name + "#" + value;
            rs.addRecord(s.getBytes(), 0, s.getBytes().length);

            rs.closeRecordStore();
        } catch (RecordStoreException ex) {
            ret = ex.getMessage();
        }
        return ret;
    }
}
