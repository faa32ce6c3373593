/*
 * Turns a layout id and the root view inflated from it into the matching generated binding object.
 * The static block fills knownLayouts with seven layout ids from RateLayoutIds, each keyed to a
 * local number from 1 to 7. getDataBinder looks the id up, requires a tag on the root view, and
 * builds the binding only when that tag is the exact string for its layout. Ids it does not know
 * yield null, and collectDependencies names the library's base adapters mapper as its one
 * dependency.
 */
package com.cyrilix.control;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import ratelayouts.RateLayoutIds;

import ratebindings.ActivityFeedbackBinding;
import ratebindings.DialogFeedbackRateBinding;
import ratebindings.DialogRateAppAnimeBinding;
import ratebindings.DialogRatingScriptBinding;
import ratebindings.ItemAddBinding;
import ratebindings.ItemImageBinding;
import ratebindings.ItemOptionsBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 has to
     * stay free to mean "not one of these layouts". Each constant must be distinct and must match
     * one case in getDataBinder.
     */
    private static final int LAYOUT_ACTIVITYFEEDBACK = 1;

    private static final int LAYOUT_DIALOGFEEDBACKRATE = 2;

    private static final int LAYOUT_DIALOGRATEAPPANIME = 3;

    private static final int LAYOUT_DIALOGRATINGSCRIPT = 4;

    private static final int LAYOUT_ITEMADD = 5;

    private static final int LAYOUT_ITEMIMAGE = 6;

    private static final int LAYOUT_ITEMOPTIONS = 7;

    /**
     * The initial capacity of 7 matches the seven puts below. The table is filled once during
     * class initialization and is only read after that.
     */
    private static final SparseIntArray knownLayouts = new SparseIntArray(7);

    static {
        knownLayouts.put(RateLayoutIds.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
        knownLayouts.put(RateLayoutIds.dialog_feedback_rate, LAYOUT_DIALOGFEEDBACKRATE);
        knownLayouts.put(RateLayoutIds.dialog_rate_app_anime, LAYOUT_DIALOGRATEAPPANIME);
        knownLayouts.put(RateLayoutIds.dialog_rating_script, LAYOUT_DIALOGRATINGSCRIPT);
        knownLayouts.put(RateLayoutIds.item_add, LAYOUT_ITEMADD);
        knownLayouts.put(RateLayoutIds.item_image, LAYOUT_ITEMIMAGE);
        knownLayouts.put(RateLayoutIds.item_options, LAYOUT_ITEMOPTIONS);
    }

    /**
     * Each call builds a fresh list holding one new base adapters mapper, so nothing is shared
     * between calls.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent mapperComponent, View view, int layoutId) {
        // For an id that the static block never put, this is 0, so the method skips to the end and
        // returns null.
        int internalId = knownLayouts.get(layoutId);
        if(internalId > 0) {
            Object tag = view.getTag();
            // Every known layout requires a tag. A view without one fails with a RuntimeException
            // here instead of returning null.
            if(tag == null)
                throw new RuntimeException("view must have a tag");
            switch (internalId) {
                case LAYOUT_ACTIVITYFEEDBACK:
                    // The tag must equal this exact string. Any other value, such as
                    // "layout-land/activity_feedback_0" or a tag that is not a String, throws
                    // IllegalArgumentException with the layout name and the tag received.
                    if("layout/activity_feedback_0".equals(tag)) {
                        return new ActivityFeedbackBinding(mapperComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
                case LAYOUT_DIALOGFEEDBACKRATE:
                    if("layout/dialog_feedback_rate_0".equals(tag)) {
                        return new DialogFeedbackRateBinding(mapperComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_feedback_rate is invalid. Received: " + tag);
                case LAYOUT_DIALOGRATEAPPANIME:
                    if("layout/dialog_rate_app_anime_0".equals(tag)) {
                        return new DialogRateAppAnimeBinding(mapperComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_rate_app_anime is invalid. Received: " + tag);
                case LAYOUT_DIALOGRATINGSCRIPT:
                    if("layout/dialog_rating_script_0".equals(tag)) {
                        return new DialogRatingScriptBinding(mapperComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_rating_script is invalid. Received: " + tag);
                case LAYOUT_ITEMADD:
                    if("layout/item_add_0".equals(tag)) {
                        return new ItemAddBinding(mapperComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_add is invalid. Received: " + tag);
                case LAYOUT_ITEMIMAGE:
                    if("layout/item_image_0".equals(tag)) {
                        return new ItemImageBinding(mapperComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_image is invalid. Received: " + tag);
                case LAYOUT_ITEMOPTIONS:
                    if("layout/item_options_0".equals(tag)) {
                        return new ItemOptionsBinding(mapperComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_options is invalid. Received: " + tag);
            }
        }
        // Reached only for ids with no entry in knownLayouts, because each of the seven local
        // numbers has a case that either returns or throws.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent mapperComponent, View[] views,
            int layoutId) {
        // A null or empty array returns null before any lookup is made.
        if(views == null || views.length == 0) {
            return null;
        }
        int internalId = knownLayouts.get(layoutId);
        // For a known layout, only views[0] is checked for a tag, and it throws if the tag is
        // missing. Whether or not the layout is known, every other path through this overload ends
        // in null.
        if(internalId > 0) {
            Object tag = views[0].getTag();
            if(tag == null)
                throw new RuntimeException("view must have a tag");
        }
        return null;
    }

}
