/*
 * Hash set of Tile objects keyed by long values, plus an unrelated static helper that builds a
 * locale tag. The capacity constructor picks a power-of-two bucket count so that masking can stand
 * in for a modulo; only that constructor sets up buckets and mask. put and contains reduce the key
 * the same way, so they always look in the same bucket. contains compares each key with the tile's
 * l() value. Buckets are arrays that grow by doubling and can hold empty slots.
 */
package unnamed;

import android.content.Context;

import ru.yandex.yandexmapkit.R;
import ru.yandex.yandexmapkit.map.Tile;

public class TileTable {
	/**
	 * One array per hash value; an entry stays null until the first put for that hash.
	 */
	Tile[][] buckets;
	/**
	 * The bucket count minus one; ANDing with it keeps a hash inside the bucket array.
	 */
	int mask;

	public TileTable() {
	}
	
	/**
	 * Rounds the bucket count up to a power of two, e.g. capacity 5 gives 8 buckets and mask 7.
	 * Capacity 0 or 1 gives one bucket and mask 0.
	 */
	public TileTable(int capacity) {
		// round the bucket count up to a power of two so it can be masked
		int cap = 1;
		while(cap < capacity) cap <<= 1;
		buckets = new Tile[cap][];
		mask = cap - 1;
	}

	/**
	 * Builds a tag such as "ru-RU" from the ymk_lang resource and the locale's country. Either
	 * part falls back to "ru" or "RU" when empty.
	 */
	public static String getLocaleTag(Context context) {
		String lang = context.getString(R.string.ymk_lang);
		if (lang == null || lang.length() == 0)
			lang = "ru";
		StringBuilder sb = new StringBuilder();
		sb.append(lang);
		sb.append("-");
		// The same variable now holds the country; a "en" resource with an empty country gives
		// "en-RU".
		lang = context.getResources().getConfiguration().locale.getCountry();
		if (lang == null || lang.length() == 0)
			lang = "RU";
		sb.append(lang);
		return sb.toString();
	}

	final void put(long key, Tile value) {
		// The key's two halves are XORed, then masked. With mask 7, key 0x100000003 gives 1^3 = 2.
		int hash = mask & ((int) (key ^ (key >>> 32)));
		Tile[] bucket = buckets[hash];
		if (bucket == null) {
			// A first put into a bucket creates two slots and fills the last one.
			buckets[hash] = bucket = new Tile[2];
		}
		// Free slots are filled from the end. A full bucket doubles, and the new tile goes just
		// past the old entries. An existing key is not checked, so the same key can be stored
		// twice.
		for (int i = bucket.length - 1; i >= 0; i--) {
			if (bucket[i] == null) {
				bucket[i] = value;
				return;
			}
		}
		// bucket is full: double its size
		int bln = bucket.length;
		Tile[] nubu = new Tile[bln << 1];
		System.arraycopy(bucket, 0, nubu, 0, bln);
		buckets[hash] = nubu;
		nubu[bln] = value;
	}

	final boolean contains(long key) {
		// Computed exactly as in put, so a key is looked for only in the bucket it went into.
		Tile[] bucket = buckets[mask & ((int) (key ^ (key >>> 32)))];
		if (bucket != null) {
			for (int i = bucket.length - 1; i >= 0; i--) {
				// Empty slots are skipped because buckets fill from the end and grown buckets
				// leave gaps.
				if (bucket[i] != null && bucket[i].l() == key) {
					return true;
				}
			}
		}
		return false;
	}
}
