/*
 * Navigation directions out of the document screen. The action back to create-account carries no
 * arguments, while the upload action carries an int "flag" that defaults to 0 when not set.
 */
package com.dravedor.EziParts.view.supplier;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dravedor.EziParts.R;

import java.util.HashMap;

public class DocumentFragmentDirections {
  private DocumentFragmentDirections() {
  }

  @NonNull
  public static FromDocumentToUpload fromDocumentToUpload() {
    return new FromDocumentToUpload();
  }

  @NonNull
  public static NavDirections fromDocumentToCreate() {
    return new ActionOnlyNavDirections(R.id.from_document_to_create);
  }

  public static class FromDocumentToUpload implements NavDirections {
    /**
     * Holds "flag" only after setFlag is called, so an explicit 0 and an unset flag can be told
     * apart.
     */
    private final HashMap arguments = new HashMap();

    private FromDocumentToUpload() {
    }

    @NonNull
    public FromDocumentToUpload setFlag(int flag) {
        this.arguments.put("flag", flag);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // An unset flag is written as 0, so the upload destination always finds an int "flag" in the
      // Bundle.
      Bundle __result = new Bundle();
      if (arguments.containsKey("flag")) {
        int flag = (int) arguments.get("flag");
        __result.putInt("flag", flag);
      } else {
        __result.putInt("flag", 0);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.from_document_to_upload;
    }

    @SuppressWarnings("unchecked")
    public int getFlag() {
      return arguments.containsKey("flag") ? (int) arguments.get("flag") : 0;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      FromDocumentToUpload that = (FromDocumentToUpload) object;
      // Presence of the key is compared before its value, so setFlag(0) and an unset flag are
      // unequal although getFlag returns 0 for both.
      if (arguments.containsKey("flag") != that.arguments.containsKey("flag")) {
        return false;
      }
      if (getFlag() != that.getFlag()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
          return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // The hash uses getFlag, so unset and explicit 0 hash alike. For example, flag 2 gives
      // 31*(31+2) + actionId = 1023 + actionId.
      result = 31 * result + getFlag();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "FromDocumentToUpload(actionId=" + getActionId() + "){"
          + "flag=" + getFlag()
          + "}";
    }
  }
}
