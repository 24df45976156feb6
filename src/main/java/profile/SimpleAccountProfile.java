package profile;

import androidx.annotation.Nullable;

import java.util.Objects;

/**
 * An account profile of id and name. Two profiles with the same id and name are equal, so the
 * launcher does not post the same profile twice.
 */
public final class SimpleAccountProfile implements AccountProfile {
    @Nullable
    public final String id;
    @Nullable
    public final String name;

    public SimpleAccountProfile(@Nullable String id, @Nullable String name) {
        this.id = id;
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SimpleAccountProfile)) return false;
        SimpleAccountProfile that = (SimpleAccountProfile) o;
        return Objects.equals(id, that.id) && Objects.equals(name, that.name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, name);
    }
}
