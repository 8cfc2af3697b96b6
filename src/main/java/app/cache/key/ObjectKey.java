/*
 * A Glide cache key wrapping one non-null object: equality and hash delegate to that object, while
 * the disk cache key hashes its toString text.
 */
package app.cache.key;

import androidx.annotation.NonNull;

import com.bumptech.glide.util.Preconditions;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

public final class ObjectKey implements Key {
    public final Object object;

    public ObjectKey(@NonNull Object object) {
        // Rejects null here, so equals, hashCode and the digest can dereference object without
        // checks.
        this.object = Preconditions.checkNotNull(object);
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof ObjectKey) {
            ObjectKey objectKey = (ObjectKey) other;
            return object.equals(objectKey.object);
        }
        return false;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Only the toString text reaches the disk key, so two objects with the same text share a
        // disk entry even when not equal; CHARSET is the UTF-8 charset declared on Glide's Key.
        messageDigest.update(object.toString().getBytes(CHARSET));
    }

    @Override
    public int hashCode() {
        return object.hashCode();
    }

    @Override
    public String toString() {
        return "ObjectKey{" +
                "object=" + object +
                '}';
    }

}
