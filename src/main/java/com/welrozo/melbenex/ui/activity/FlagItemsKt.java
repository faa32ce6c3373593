/*
 * Converts a list of language models into LanguageItem entries for display. Each entry carries a
 * flag drawable resource id, looked up by the language code, plus the language's name and code.
 * The public method only delegates to a private mapper, which keeps input order.
 */
package com.welrozo.melbenex.ui.activity;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

import app.language2.LanguageItem;

import com.welrozo.melbenex.model.LanguageModel;

public abstract class FlagItemsKt {
  /**
   * Every element must be a LanguageModel, or the cast throws ClassCastException.
   */
  public static final List<LanguageItem> toFlagItems(List<LanguageModel> languages, Context context) {
    return mapFlagItems(languages, context);
  }

  // Pairs each language with its "img_flag_<code>" drawable.
  private static final List<LanguageItem> mapFlagItems(List<LanguageModel> languages, Context context) {
    // For a List this presizes to the list's size; the fallback of 10 applies only to iterables
    // that are not collections.
    Collection destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(languages, 10));
    Collection collection = languages;
    for (Object item : collection) {
      LanguageModel it = (LanguageModel) item;
      // getIdentifier returns 0 when no drawable of that name exists, so an unknown code such as
      // "xx" gives an item with resource id 0 instead of an error.
      LanguageItem languageItem = new LanguageItem(
              context.getResources().getIdentifier("img_flag_" + it.getCode(),
                      "drawable",
                      context.getPackageName()),
              it.getName(),
              it.getCode()
       );
      destination.add(languageItem);
    }
    return (List) destination;
  }
}
