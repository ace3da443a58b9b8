/*
 * Holds option values in an array map and serves as a Glide cache key: equality and hash code come
 * from the map, and updateDiskCacheKey walks every entry in index order, handing each option's key
 * bytes and value to that option's updater. get falls back to the option's default when no entry
 * exists.
 */
package app.options;

import java.security.MessageDigest;

import androidx.collection.SimpleArrayMap;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.CachedHashCodeArrayMap;

public final class Options implements Key {
   public final CachedHashCodeArrayMap<Option<?>, Object> values = new CachedHashCodeArrayMap<>();

   public final void putAll(Options other) {
      // Entries from other replace any entries here with an equal option key.
      this.values.putAll((SimpleArrayMap<Option<?>, Object>) other.values);
   }

   @Override
   public final boolean equals(Object other) {
      if (other instanceof Options) {
         Options options = (Options) other;
         return this.values.equals(options.values);
      } else {
         return false;
      }
   }

   @SuppressWarnings("unchecked")
   public final <T> T get(Option<T> option) {
      // A stored null is returned as null, because presence of the key, not the value, decides
      // whether the default is used.
      return this.values.containsKey(option) ? (T) this.values.getOrDefault(option, null) : option.defaultValue;
   }

   @Override
   public final int hashCode() {
      return this.values.hashCode();
   }

   @Override
   public final void updateDiskCacheKey(MessageDigest digest) {
      for (int index = 0; index < this.values.size(); ++index) {
         Option option = (Option) this.values.keyAt(index);
         Object value = this.values.valueAt(index);
         Option.Updater updater = option.updater;
         // The key bytes are computed once and cached on the option.
         if (option.keyBytes == null) {
            option.keyBytes = option.key.getBytes(Key.CHARSET);
         }
         updater.update(option.keyBytes, value, digest);
      }
   }

   @Override
   public final String toString() {
      return new StringBuilder("Options{values=").append(this.values).append('}').toString();
   }
}
