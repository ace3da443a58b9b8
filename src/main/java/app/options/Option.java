/*
 * A typed, named option with a default value and an updater that feeds the option's key bytes and
 * value into a digest. Options stores values keyed by Option and asks each updater to write into a
 * disk cache key, filling keyBytes lazily and caching it on the option. Equality and hashing use
 * only the key string, so options with the same key but different defaults or updaters count as
 * the same map key.
 */
package app.options;

import android.text.TextUtils;

import java.security.MessageDigest;

public final class Option<T> {
   /**
    * Adds nothing to the digest, so options built with of never change a cache key.
    */
   public static final Updater<Object> EMPTY_UPDATER = new Updater<Object>() {
      @Override
      public final void update(byte[] keyBytes, Object value, MessageDigest digest) {
      }
   };
   public final T defaultValue;
   public volatile byte[] keyBytes;
   public final String key;
   public final Updater<T> updater;

   public Option(String key, T defaultValue, Updater<T> updater) {
      if (TextUtils.isEmpty(key)) {
         throw new IllegalArgumentException("Must not be null or empty");
      }
      this.key = key;
      this.defaultValue = defaultValue;
      this.updater = updater;
   }

   @SuppressWarnings("unchecked")
   public static <T> Option<T> of(String key, T defaultValue) {
      return new Option<T>(key, defaultValue, (Updater<T>) (Updater<?>) EMPTY_UPDATER);
   }

   @Override
   public final boolean equals(Object other) {
      if (other instanceof Option) {
         Option option = (Option) other;
         return this.key.equals(option.key);
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      return this.key.hashCode();
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("Option{key='");
      builder.append(this.key);
      builder.append('\'');
      builder.append('}');
      return builder.toString();
   }

   public interface Updater<T> {
      void update(byte[] keyBytes, T value, MessageDigest digest);
   }
}
