/*
 * Carries four navigation arguments for a supplier details screen, slug, favourite, id and flag,
 * between a Bundle and typed getters. fromBundle fills a default for each absent key ("" for the
 * strings, -1 for the ints), so every instance made that way holds all four keys. toBundle writes
 * them back with the same defaults. The Builder starts empty or from a copy of an existing
 * instance, and build passes its map to the private constructor. equals, hashCode and toString
 * work over the same four values.
 */
package com.dravedor.EziParts.view.buyer.home.supplier;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class SupplierDetailsFragmentArgs implements NavArgs {
  /**
   * Maps argument name to value: strings as String and ints boxed as Integer, which the getters
   * cast back.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used by fromBundle, which then fills the map itself.
   */
  private SupplierDetailsFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private SupplierDetailsFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static SupplierDetailsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    SupplierDetailsFragmentArgs __result = new SupplierDetailsFragmentArgs();
    // Set before any read so that unparcelling the bundle resolves classes through this app's
    // loader.
    bundle.setClassLoader(SupplierDetailsFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("slug")) {
      String slug;
      slug = bundle.getString("slug");
      // A key that is present but holds null is rejected, while an absent key falls back to "".
      if (slug == null) {
        throw new IllegalArgumentException("Argument \"slug\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("slug", slug);
    } else {
      __result.arguments.put("slug", "");
    }
    if (bundle.containsKey("favourite")) {
      String favourite;
      favourite = bundle.getString("favourite");
      if (favourite == null) {
        throw new IllegalArgumentException("Argument \"favourite\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("favourite", favourite);
    } else {
      __result.arguments.put("favourite", "");
    }
    // A present id is kept as is, including 0 or a negative number; only a missing key gives -1.
    if (bundle.containsKey("id")) {
      int id;
      id = bundle.getInt("id");
      __result.arguments.put("id", id);
    } else {
      __result.arguments.put("id", -1);
    }
    if (bundle.containsKey("flag")) {
      int flag;
      flag = bundle.getInt("flag");
      __result.arguments.put("flag", flag);
    } else {
      __result.arguments.put("flag", -1);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getSlug() {
    return (String) arguments.get("slug");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getFavourite() {
    return (String) arguments.get("favourite");
  }

  @SuppressWarnings("unchecked")
  public int getId() {
    // Unboxes the stored Integer; instances built by fromBundle always hold this key.
    return (int) arguments.get("id");
  }

  @SuppressWarnings("unchecked")
  public int getFlag() {
    return (int) arguments.get("flag");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // A key missing from the map, possible for a Builder that never set it, is written with the
    // same default that fromBundle uses.
    if (arguments.containsKey("slug")) {
      String slug = (String) arguments.get("slug");
      __result.putString("slug", slug);
    } else {
      __result.putString("slug", "");
    }
    if (arguments.containsKey("favourite")) {
      String favourite = (String) arguments.get("favourite");
      __result.putString("favourite", favourite);
    } else {
      __result.putString("favourite", "");
    }
    if (arguments.containsKey("id")) {
      int id = (int) arguments.get("id");
      __result.putInt("id", id);
    } else {
      __result.putInt("id", -1);
    }
    if (arguments.containsKey("flag")) {
      int flag = (int) arguments.get("flag");
      __result.putInt("flag", flag);
    } else {
      __result.putInt("flag", -1);
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    SupplierDetailsFragmentArgs that = (SupplierDetailsFragmentArgs) object;
    // Key presence is compared as well as the values, so an instance lacking a key differs from
    // one holding the default.
    if (arguments.containsKey("slug") != that.arguments.containsKey("slug")) {
      return false;
    }
    if (getSlug() != null ? !getSlug().equals(that.getSlug()) : that.getSlug() != null) {
      return false;
    }
    if (arguments.containsKey("favourite") != that.arguments.containsKey("favourite")) {
      return false;
    }
    if (getFavourite() != null ? !getFavourite().equals(that.getFavourite()) : that.getFavourite() != null) {
      return false;
    }
    if (arguments.containsKey("id") != that.arguments.containsKey("id")) {
      return false;
    }
    // Compared as primitives after the getters unbox them.
    if (getId() != that.getId()) {
      return false;
    }
    if (arguments.containsKey("flag") != that.arguments.containsKey("flag")) {
      return false;
    }
    if (getFlag() != that.getFlag()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Combines the same four values that equals checks. With slug and favourite both "" (hash 0),
    // id 3 and flag -1, result goes 1, 31, 961, 29794, 923613.
    result = 31 * result + (getSlug() != null ? getSlug().hashCode() : 0);
    result = 31 * result + (getFavourite() != null ? getFavourite().hashCode() : 0);
    result = 31 * result + getId();
    result = 31 * result + getFlag();
    return result;
  }

  @Override
  public String toString() {
    return "SupplierDetailsFragmentArgs{"
        + "slug=" + getSlug()
        + ", favourite=" + getFavourite()
        + ", id=" + getId()
        + ", flag=" + getFlag()
        + "}";
  }

  /**
   * Collects arguments in its own map; keys never set stay absent in the built instance rather
   * than taking defaults.
   */
  public static class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Starts from a copy of another instance's map, so only fields set afterwards differ from it.
     */
    public Builder(SupplierDetailsFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder() {
    }

    @NonNull
    public SupplierDetailsFragmentArgs build() {
      SupplierDetailsFragmentArgs result = new SupplierDetailsFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setSlug(@NonNull String slug) {
      // Throws at run time even though the parameter is annotated non-null, since the annotation
      // alone does not stop a null being passed.
      if (slug == null) {
        throw new IllegalArgumentException("Argument \"slug\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("slug", slug);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setFavourite(@NonNull String favourite) {
      if (favourite == null) {
        throw new IllegalArgumentException("Argument \"favourite\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("favourite", favourite);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setId(int id) {
      // Any int is stored, including -1, which fromBundle also uses for a missing id.
      this.arguments.put("id", id);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setFlag(int flag) {
      this.arguments.put("flag", flag);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getSlug() {
      return (String) arguments.get("slug");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getFavourite() {
      return (String) arguments.get("favourite");
    }

    /**
     * Unboxes the stored value, so id must have been set or copied in before this is called.
     */
    @SuppressWarnings("unchecked")
    public int getId() {
      return (int) arguments.get("id");
    }

    @SuppressWarnings("unchecked")
    public int getFlag() {
      return (int) arguments.get("flag");
    }
  }
}
