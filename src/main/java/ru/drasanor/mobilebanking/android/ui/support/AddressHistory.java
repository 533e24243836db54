/*
 * Keeps a small, persistent history of recently used addresses, stored one entry per address in a
 * file-backed object storage. Each address is keyed by the MD5 hex of its formatted text, so
 * adding the same address again overwrites its entry with a fresh timestamp rather than creating a
 * duplicate. Reads list every key, load the stored entries and sort them newest first.
 */
package ru.drasanor.mobilebanking.android.ui.support;

import android.location.Address;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import unnamed.FileObjectStorage;
import unnamed.GeoUtils;
import unnamed.Injection;
import unnamed.ObjectStorage;

public class AddressHistory {

    /**
     * One stored HistoryEntry per distinct address, keyed by addressKey; keys() and readObject are
     * the only way entries are found again.
     */
    private ObjectStorage cache;

    public AddressHistory(File file) {
        Injection.inject(this);
        this.cache = new FileObjectStorage(file, new ParcelableStreamSerializer());
    }

    public final void addAddress(final Address address) {
        // Eviction only runs for a new address; re-adding a known address just rewrites its entry,
        // so the count does not grow.
        if (!this.cache.exists2(this.addressKey(address))) {
            LinkedList entries = this.loadEntries();
            // Entries are sorted newest first, so getLast is the oldest; with five stored and a
            // sixth new address, the oldest is deleted before writing, keeping the count at five.
            if (entries.size() >= 5) {
                String key = this.addressKey(((HistoryEntry) entries.getLast()).address);
                this.cache.delete(key);
            }
        }

        // Writing with the current time moves an existing address to the front of the next sorted
        // load.
        this.cache.writeObject(this.addressKey(address), new HistoryEntry(System.currentTimeMillis(), address));
    }

    public final List getAddresses() {
        List addresses = new ArrayList();
        // Order follows loadEntries, so the returned addresses run from most to least recently
        // added.
        for (HistoryEntry entry : (LinkedList<HistoryEntry>) this.loadEntries()) {
            addresses.add(entry.address);
        }
        return addresses;
    }

    private LinkedList loadEntries() {
        LinkedList entries = new LinkedList<HistoryEntry>();

        for (String key : (Set<String>) this.cache.keys()) {
            Object object = this.cache.readObject(key);
            // Keys whose object reads back as null are skipped rather than added as empty entries.
            if (object != null) {
                entries.add((HistoryEntry) object);
            }
        }

        Collections.sort(entries);
        return entries;
    }

    /**
     * Equal formatted text gives equal keys, so two Address objects that format the same share one
     * history slot.
     */
    private String addressKey(Address address) {
        return this.md5(GeoUtils.formatAddress(address));
    }

    private String md5(String string) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] messageDigest = md.digest(string.getBytes());
            StringBuffer hexString = new StringBuffer();
            for (byte aMessageDigest : messageDigest) {
                // "%02x" writes each byte as exactly two hex digits, with a negative byte as its
                // unsigned value (0x0a gives "0a", -1 gives "ff"), so the 16-byte digest becomes a
                // 32-character key.
                hexString.append(String.format("%02x", aMessageDigest));
            }
            return hexString.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

}
