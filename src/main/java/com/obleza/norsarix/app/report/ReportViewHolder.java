/*
 * A RecyclerView row holder that looks up a fixed set of named child views once, then configures
 * them from string settings. apply() makes the content view visible, picks which divider the
 * "divider" name refers to, and sends each "name@attr" entry through SetValueForKey.
 * SetValueForKey reads the suffix to choose a ViewAttribute, then sets text, colors, tints, Glide
 * images, visibility, indentation, progress, enabled state or alpha. recycle() hides and blanks
 * every outlet, restores backgrounds changed by color settings, drops the row listener and cancels
 * image loads; the constructor runs it too, so new and reused rows start the same way. The holder
 * is stored as a tag on its item view so getViewHolder can find it from any row view.
 */
package com.obleza.norsarix.app.report;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.button.MaterialButton;
import com.obleza.compat.TintCompat;
import com.obleza.norsarix.BR;
import com.obleza.norsarix.R;
import com.obleza.norsarix.support.ResourcesHelper;
import com.obleza.norsarix.view.GlideApp;
import com.obleza.norsarix.view.GlideRequest;
import com.obleza.view.MaterialButtonTarget;
import com.obleza.view.TextViewTarget;
import com.obleza.view.adapter.RecyclerAdapter;
import com.obleza.view.widget.AvatarImageView;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import trikita.log.Log;

/**
 * ReportViewHolder is used as a view holder for report rows
 *
 */

public class ReportViewHolder extends RecyclerView.ViewHolder {
    /**
     * Tag key under which preserveBackgroundTint stores a view's tint list or original background
     * drawable; a non-null tag marks that restoreBackgroundTint has something to put back.
     */
    private static final int TAG_BACKGROUND_TINT = 185273099;

    /**
     * Returns the holder the constructor stored on the view under HOLDER_KEY, or null for a null
     * view or a view that carries no such tag.
     */
    public static ReportViewHolder getViewHolder(View view) {
        if (view == null) {
            return null;
        }

        return (ReportViewHolder)view.getTag(HOLDER_KEY);
    }

    /**
     * Receives action strings: item clicks send "", and any other string comes from whoever calls
     * triggerAction or triggerControllerAction.
     */
    public interface ViewActionListener {
        void triggerAction(String action);
    }
    /**
     * Called once for each Glide target that finishes, whether it succeeds or fails;
     * isLoadingComplete tells the listener whether any loads are still running.
     */
    public interface OnResourceLoaded {
        void onResourceLoaded(ReportViewHolder holder);
    }

    /**
     * Targets of image loads started since the last recycle; recycle cancels each one and empties
     * the set so an old load cannot draw into a reused row.
     */
    private final Set<Target> glideTargets = new HashSet<>();

    /**
     * Maps setting names (the part of a key before '@') to child views; only names whose id exists
     * in this layout have an entry, so settings for other names are ignored.
     */
    private Map<String, View> outlets = new HashMap<>();
    /**
     * Counts recycle calls, including the one made by the constructor, so a new holder starts at
     * 1.
     */
    private int uses = 0;
    /**
     * Row listener; recycle sets it back to null, so it has to be set again each time the row is
     * bound.
     */
    private ViewActionListener listener;
    /**
     * Separate listener that recycle does not touch, so it stays in place when the row is reused.
     */
    private ViewActionListener controllerListener;
    /**
     * Cleared by each recycle, so it has to be set again after the row is bound.
     */
    private OnResourceLoaded onResourceLoaded;

    /**
     * Null when the holder is built from a plain View; otherwise the layout gets this holder as
     * its model, and invalidate makes it re-evaluate its bindings.
     */
    private final ViewDataBinding binding;

    /**
     * Tag key that links the item view to its holder; it is public, so other code can read the tag
     * directly.
     */
    public final static int HOLDER_KEY = -1342177269;

    public ReportViewHolder(View itemView) {
        this(itemView, null);
    }

    public ReportViewHolder(ViewDataBinding binding) {
        this(binding.getRoot(), binding);
    }

    /**
     * The order matters: the binding field is assigned before recycle, because recycle ends with
     * invalidate, and the outlets are looked up before they are tinted or reset.
     */
    protected ReportViewHolder(View itemView, ViewDataBinding binding) {
        super(itemView);

        this.binding = binding;

        // Each bind looks up an id under the item view and records it only if it is found; note
        // that the "cells" name points to the subviews id.
        bind("title", R.id.title);
        bind("title_secondary", R.id.title_secondary);
        bind("label", R.id.label);
        bind("primary_a", R.id.primary_a);
        bind("primary_b", R.id.primary_b);
        bind("primary_c", R.id.primary_c);
        bind("secondary_a", R.id.secondary_a);
        bind("secondary_b", R.id.secondary_b);
        bind("secondary_c", R.id.secondary_c);
        bind("icon_a", R.id.icon_a);
        bind("icon_b", R.id.icon_b);
        bind("icon_c", R.id.icon_c);
        bind("info_a", R.id.info_a);
        bind("info_b", R.id.info_b);
        bind("info_c", R.id.info_c);
        bind("info_icon_a", R.id.info_icon_a);
        bind("info_icon_b", R.id.info_icon_b);
        bind("info_icon_c", R.id.info_icon_c);
        bind("details", R.id.details);
        bind("avatar", R.id.avatar);
        bind("bullet", R.id.bullet);
        bind("avatar_alt", R.id.avatar_alt);
        bind("progress", R.id.progress);
        bind("info_icon", R.id.info_icon);
        bind("disclosure", R.id.disclosure);
        bind("checkmark", R.id.checkmark);
        bind("topDivider", R.id.topDivider);
        bind("bottomDivider", R.id.bottomDivider);
        bind("cells", R.id.subviews);
        bind("content", R.id.content);

        // Gives the layout this holder as its model before the first invalidate, which recycle
        // performs below.
        if(binding != null)
            binding.setVariable(BR.model, this);

        // These transparent tints are set before any color setting runs, so a later
        // preserveBackgroundTint saves this state and recycle restores it.
        if(outlets.containsKey("content")) {
            TintCompat.setBackgroundTint(outlets.get("content"), Color.TRANSPARENT);
        }
        if(outlets.containsKey("avatar")) {
            TintCompat.setBackgroundTint(outlets.get("avatar"), Color.TRANSPARENT);
        }
        if(outlets.containsKey("avatar_alt")) {
            TintCompat.setBackgroundTint(outlets.get("avatar_alt"), Color.TRANSPARENT);
        }
        // The tag is set before recycle so that getViewHolder works from this point on.
        itemView.setTag(HOLDER_KEY, this);
        // Applies the same reset used for reuse, so all outlets start hidden and blank and uses
        // becomes 1.
        recycle();
    }

    /**
     * Does nothing when there is no binding; recycle, apply and both trigger methods call it at
     * the end so that bound expressions see the holder's latest state.
     */
    public void invalidate() {
        if(binding != null)
            binding.invalidateAll();
    }

    /**
     * Called right after a load starts, so that isLoadingComplete checks this target and recycle
     * cancels it.
     */
    protected void addGlideTarget(Target target) {
        glideTargets.add(target);
    }

    /**
     * Returns false while any registered target's request is still running; a target without a
     * request counts as done, and an empty set returns true, for example in a row that has no
     * images.
     */
    public boolean isLoadingComplete() {
        for(Target target : glideTargets) {
            Request request = target.getRequest();
            if(request != null && !request.isComplete())
                return false;
        }

        return true;
    }

    /**
     * The target argument is not used; each finished or failed load reports the whole holder, so
     * the listener runs once for each target.
     */
    protected void notifyResourceLoaded(Target target) {
        if(onResourceLoaded != null) {
            onResourceLoaded.onResourceLoaded(this);
        }
    }

    /**
     * Saves the view's look once before a color setting changes its tint; an existing tag makes it
     * return early, so repeated color settings between recycles keep the first saved state. A tint
     * list is saved when one exists. Otherwise the background drawable is saved and replaced with
     * a mutated copy, so tinting the copy leaves other users of that drawable unchanged. When
     * there is neither, nothing is saved.
     */
    protected void preserveBackgroundTint(View view) {
        if (view.getTag(TAG_BACKGROUND_TINT) != null) {
            return;
        }

        ColorStateList colorStateList = TintCompat.getBackgroundTintList(view);
        if (colorStateList != null) {
            view.setTag(TAG_BACKGROUND_TINT, colorStateList);
        } else {
            Drawable background = view.getBackground();
            if (background != null) {
                view.setTag(TAG_BACKGROUND_TINT, background);
                view.setBackground(background.getConstantState().newDrawable().mutate());
            }
        }
    }

    /**
     * Reverses preserveBackgroundTint: a saved drawable becomes the background again with its tint
     * list cleared, and a saved tint list is applied again. The tag is then cleared so that the
     * next color setting saves the state afresh.
     */
    protected void restoreBackgroundTint(View view) {
        Object tag = view.getTag(TAG_BACKGROUND_TINT);
        if (tag == null) {
            return;
        }

        if (tag instanceof Drawable) {
            TintCompat.setBackgroundTintList(view, null);
            view.setBackground((Drawable) tag);
        }
        if (tag instanceof ColorStateList) {
            TintCompat.setBackgroundTintList(view, (ColorStateList) tag);
        }

        view.setTag(TAG_BACKGROUND_TINT, null);
    }

    /**
     * Returns the row to a blank state so a later apply starts from scratch; the constructor also
     * calls it.
     */
    public void recycle() {
        uses++;

        // Every outlet is hidden and made fully opaque, so only names that the next settings touch
        // become visible again.
        for(View view : outlets.values()) {
            view.setVisibility(View.GONE);
            view.setAlpha(1.0f);
            restoreBackgroundTint(view);

            // Empties text on TextView and its subclasses, including Button, clears both image and
            // text on avatar views, and detaches adapters from nested list views.
            if(view instanceof TextView) {
                ((TextView) view).setText("");
            } else if(view instanceof Button) {
                ((Button)view).setText("");
            } else if(view instanceof AvatarImageView) {
                AvatarImageView avatarImageView = (AvatarImageView)view;
                avatarImageView.setImageDrawable(null);
                avatarImageView.setText("");
            } else if(view instanceof ImageView) {

            } else if(view instanceof RecyclerView) {
                ((RecyclerView)view).setAdapter(null);
            } else if(view instanceof ListView) {
                ((ListView)view).setAdapter(null);
            } else if(view instanceof GridView) {
                ((GridView)view).setAdapter(null);
            }
        }
        // Drops the row listener; on clickable rows the click handler is installed again, and
        // clicks then only invalidate until a new listener is set.
        SetActionListener(null);

        // Each pending load is cancelled through Glide, and the target is then told directly that
        // its load was cleared, with a null placeholder.
        for(Target target : glideTargets) {
            GlideApp.with(itemView).clear(target);
            target.onLoadCleared(null);
        }
        // The set is emptied and the load callback removed, so the next bind starts with no
        // targets and no callback.
        glideTargets.clear();
        onResourceLoaded = null;

        invalidate();
    }

    /**
     * Walks the settings map after making the content view visible: value "0" means not hidden, so
     * the hidden attribute shows the view. The settings are expected to come after recycle, which
     * hid everything.
     */
    public void apply(Map<String, String> viewSettings) {
        SetValueForKey("0", "content", ViewAttribute.ATTR_HIDDEN);

        // Points the "divider" name at the bottom divider when the settings mention
        // "bottomDivider@visible", and at the top divider otherwise; it keeps that target until
        // the next apply.
        if(viewSettings.containsKey("bottomDivider@visible"))
            bind("divider", R.id.bottomDivider);
        else
            bind("divider", R.id.topDivider);

        // Entries run in the map's own iteration order. Every attribute except alpha makes its
        // view visible first, so a "hidden" entry only wins if it runs after the other entries for
        // the same view.
        for(Map.Entry<String, String> entry : viewSettings.entrySet()) {
            SetValueForKey(entry.getValue(), entry.getKey());
        }

        invalidate();
    }

    /**
     * Adds the view under this name when the id is found and removes the name otherwise, so
     * rebinding a name such as "divider" never leaves a stale view.
     */
    private void bind(String name, int id) {
        View view = itemView.findViewById(id);
        if(view != null) {
            outlets.put(name, view);
        } else {
            outlets.remove(name);
        }
    }

    /**
     * Treats the argument as density-independent pixels and returns screen pixels; for example,
     * px(8) on a density-2.0 display gives 16.0.
     */
    public float px(int px) {
        Resources r = itemView.getContext().getResources();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, px, r.getDisplayMetrics());
    }

    /**
     * True only when the named outlet exists and is currently VISIBLE.
     */
    public boolean isVisible(String value) {
        View view = outlets.get(value);
        return (view != null && view.getVisibility() == View.VISIBLE);
    }

    /**
     * Forwards the action to the row listener if there is one, then invalidates even when there is
     * none.
     */
    public void triggerAction(String action) {
        if(listener != null)
            listener.triggerAction(action);
        invalidate();
    }

    public void SetOnResourceLoaded(OnResourceLoaded listener) {
        this.onResourceLoaded = listener;
    }

    /**
     * Stores the listener and, only when the item view is clickable, installs a click handler. The
     * handler calls triggerAction(""), which reads the listener field when the click happens, so a
     * later change takes effect without installing the handler again.
     */
    public void SetActionListener(final ViewActionListener listener) {
        this.listener = listener;

        if(!itemView.isClickable())
            return;

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                triggerAction("");
            }
        });
    }

    /**
     * Same as triggerAction but goes to the controller listener, which recycle leaves in place.
     */
    public void triggerControllerAction(String action) {
        if(controllerListener != null)
            controllerListener.triggerAction(action);

        invalidate();
    }

    public void SetControllerActionListener(final ViewActionListener listener) {
        this.controllerListener = listener;
    }

    /**
     * Shares the pool only when the "cells" outlet is a RecyclerView; for any other view, or when
     * the outlet is missing, it does nothing.
     */
    public void SetRecycledViewPool(RecyclerView.RecycledViewPool pool) {
        View view = outlets.get("cells");
        if(view == null)
            return;

        if(view instanceof RecyclerView) {
            ((RecyclerView)view).setRecycledViewPool(pool);
        }
    }

    /**
     * Shows the "cells" outlet and fills it according to its container type. A GridLayoutManager
     * gets one span per item, with a minimum of 1, so 3 items produce 3 spans and a single row.
     * ListView and GridView get the adapter wrapped in a RecyclerAdapter.
     */
    public  <VH extends  RecyclerView.ViewHolder> void SetAdapter(final RecyclerView.Adapter<VH> adapter) {
        View view = outlets.get("cells");
        if(view == null)
            return;

        view.setVisibility(View.VISIBLE);
        if(view instanceof  RecyclerView) {
            RecyclerView listView = (RecyclerView)view;
            if(listView.getLayoutManager() instanceof GridLayoutManager) {
                ((GridLayoutManager) listView.getLayoutManager()).setSpanCount(Math.max(1, adapter.getItemCount()));
                ((GridLayoutManager) listView.getLayoutManager()).setOrientation(RecyclerView.VERTICAL);
            }
            listView.setAdapter(adapter);
        } else if(view instanceof ListView) {
            RecyclerAdapter ra = new RecyclerAdapter(adapter);
            ((ListView)view).setAdapter(ra);
        } else if(view instanceof GridView) {
            RecyclerAdapter ra = new RecyclerAdapter(adapter);
            ((GridView)view).setAdapter(ra);
        } else if(view instanceof LinearLayout) {
            // Without recycling, every item is created and bound at once; old children are removed
            // first so repeated calls do not pile up rows, and each child carries its holder as
            // its tag.
            LinearLayout layout = (LinearLayout)view;
            layout.removeAllViews();
            for(int i = 0; i < adapter.getItemCount(); i++) {
                final VH viewHolder = adapter.createViewHolder(layout, adapter.getItemViewType(i));
                adapter.bindViewHolder(viewHolder, i);
                viewHolder.itemView.setTag(viewHolder);
                layout.addView(viewHolder.itemView);
            }
        } else if(view instanceof LinearLayoutCompat) {
            LinearLayoutCompat layout = (LinearLayoutCompat)view;
            layout.removeAllViews();
            // Width 0 with weight 1 gives every child an equal share of the width, centered; each
            // child gets its own copy of these params.
            final LinearLayoutCompat.LayoutParams layoutParams = new LinearLayoutCompat.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
            layoutParams.gravity = Gravity.CENTER;
            for(int i = 0; i < adapter.getItemCount(); i++) {
                final VH viewHolder = adapter.createViewHolder(layout, adapter.getItemViewType(i));
                adapter.bindViewHolder(viewHolder, i);
                viewHolder.itemView.setTag(viewHolder);
                layout.addView(viewHolder.itemView, new LinearLayoutCompat.LayoutParams(layoutParams));
            }
        }
    }

    public void SetValueForKey(String value, final String inKey) {
        String key = inKey;
        ViewAttribute attr = ViewAttribute.ATTR_TEXT;

        int pos = key.indexOf('@');
        if(pos >= 0) {
            String prefix = key.substring(0, pos);
            String suffix = key.substring(pos + 1);
            switch(suffix.charAt(0)) {
                case 'a':
                    attr = (suffix.charAt(1) == 'l' ? ViewAttribute.ATTR_ALPHA : ViewAttribute.ATTR_ACTIONS);
                    key = prefix;
                    break;
                case 'b':
                    attr = ViewAttribute.ATTR_BG;
                    key = prefix;
                    break;
                case 'c':
                    if(suffix.charAt(1) == 'h') {
                        attr = ViewAttribute.ATTR_CHECKED;
                        // An empty prefix with a "ch" suffix targets the "checkmark" outlet.
                        key = prefix.isEmpty() ? "checkmark" : prefix;
                    } else {
                        attr = ViewAttribute.ATTR_COLOR;
                        key = prefix;
                    }
                    break;
                case 'p':
                    attr = ViewAttribute.ATTR_PADDING;
                    key = prefix;
                    break;
                case 'i':
                    if(suffix.charAt(1) == 'n') {
                        attr = ViewAttribute.ATTR_INDENTATION;
                        // An empty prefix with an "in" suffix indents the "content" outlet.
                        key = prefix == null || prefix.length() == 0 ? "content" : prefix;
                    } else {
                        attr = ViewAttribute.ATTR_IMAGE;
                        key = prefix;
                    }

                    break;
                case 'v':
                    if(suffix.charAt(1) == 'i') {
                        attr = ViewAttribute.ATTR_HIDDEN;
                        // Turns a visibility flag into a hidden flag: a value starting with '1',
                        // 'T' or 't' becomes "0", meaning shown; anything else, including "false"
                        // or an empty value, becomes "1", meaning hidden.
                        value = value.length() != 0 && (value.charAt(0) == '1' || value.charAt(0) == 'T' || value.charAt(0) == 't') ? "0" : "1";
                    } else {
                        attr = ViewAttribute.ATTR_VALUE;
                    }
                    key = prefix;
                    break;
                case 'h':
                    attr = ViewAttribute.ATTR_HIDDEN;
                    // An empty value becomes "1" so that a bare hidden entry hides its view;
                    // without this, the call below would return early on the empty value.
                    value = value.length() == 0 ? "1" : value;
                    key = prefix;
                    break;
                default:
                    key = prefix;
                    break;
            }
        }

        SetValueForKey(value, key, attr);
    }

    /**
     * Finds the named outlet; a null or empty key means the item view, and any other unknown name
     * is ignored. A null or empty value is also ignored, so the view keeps the state recycle left
     * it in.
     */
    public void SetValueForKey(String value, String key, ViewAttribute attr) {
        View view = outlets.get(key);
        if(view == null && (key == null || key.length() == 0)) {
            view = itemView;
        } else if(view == null) {
            return;
        }

        if(value == null || value.isEmpty())
            return;

        // Every attribute except alpha shows the view before it is applied; the hidden and checked
        // attributes may hide it again below.
        switch(attr) {
            case ATTR_ALPHA:

                break;
            default:
                view.setVisibility(View.VISIBLE);
                break;
        }

        // Each variable is null unless the view has that type, so the branches below act only on
        // views of the matching kind.
        TextView textView = (view instanceof TextView ? (TextView) view : null);
        ImageView imageView = (view instanceof ImageView ? (ImageView) view : null);
        Button buttonView = (view instanceof Button ? (Button) view : null);
        ProgressBar progressView = (view instanceof ProgressBar ? (ProgressBar) view : null);
        AvatarImageView avatarView = (view instanceof AvatarImageView ? (AvatarImageView) view : null);
        PhotoView photoView = (view instanceof PhotoView ? (PhotoView) view : null);

        switch(attr) {
            case ATTR_TEXT:
                // Button extends TextView, so buttons are left out here and go to the branch that
                // handles disclosure markers.
                if(textView != null && buttonView == null) {
                    textView.setText(value);
                } else if(buttonView != null) {
                    // A trailing ">" adds a disclosure icon at the end of the button and "->"
                    // picks the small one: "More>" shows "More" with the normal icon, and "Next->"
                    // shows "Next" with the small one. The icon takes the text colors, and a value
                    // of just ">" leaves only the icon.
                    boolean addDisclosure = value.endsWith(">");
                    int drawableResId = R.drawable.ic_action_disclosure;
                    if (addDisclosure) {
                        value = value.substring(0, value.length() - 1);
                        if (value.endsWith("-")) // small disclosure
                        {
                            drawableResId = R.drawable.ic_disclosure_small;
                            value = value.substring(0, value.length() - 1);
                        }

                        Drawable disclosureIcon = view.getResources().getDrawable(drawableResId);
                        buttonView.setCompoundDrawablesWithIntrinsicBounds(null, null, disclosureIcon, null);
                        TintCompat.setCompoundDrawableTintList(buttonView, buttonView.getTextColors());
                    } else {
                        buttonView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    }
                    buttonView.setText(value.length() == 0 ? null : value);
                } else if(avatarView != null) {
                    avatarView.setText(value);
                }
                break;
            case ATTR_BG:
                // The value goes through Color.parseColor, for example "#FF8800". Progress bars
                // tint their background track; other views have their original look saved first so
                // that recycle can restore it.
                ColorStateList bg = ColorStateList.valueOf(Color.parseColor(value));
                if (progressView != null) {
                    TintCompat.setProgressBackgroundTintList(progressView, bg);
                } else {
                    preserveBackgroundTint(view);
                    TintCompat.setBackgroundTintList(view, bg);
                }
                break;
            case ATTR_CHECKED:
                // The view was just made visible; it stays visible only when the value starts with
                // '1', 'T' or 't'.
                char c = value.charAt(0);
                if(c != '1' && c != 'T' && c != 't') {
                    view.setVisibility(View.GONE);
                }
                break;
            case ATTR_COLOR:
                // Buttons get the same color for their text and their compound drawables, so a
                // disclosure icon matches the text.
                if(buttonView != null) {
                    buttonView.setTextColor(Color.parseColor(value));
                    TintCompat.setCompoundDrawableTintList(buttonView, ColorStateList.valueOf(Color.parseColor(value)));
                }
                else if(textView != null)
                    textView.setTextColor(Color.parseColor(value));
                else if(avatarView != null) {
                    avatarView.setTextColor(Color.parseColor(value));
                } else if (progressView != null) {
                    TintCompat.setProgressTintList(progressView, ColorStateList.valueOf(Color.parseColor(value)));
                }
                break;
            case ATTR_HIDDEN:
                // A value starting with '1', 'T' or 't' hides the view, and anything else, such as
                // "0", shows it.
                c = value.charAt(0);
                if(c != '1' && c != 'T' && c != 't') {
                    view.setVisibility(View.VISIBLE);
                } else {
                    view.setVisibility(View.GONE);
                }
                break;
            // Accepts three forms: a value starting with "http" is loaded as a URL; "name:url"
            // shows the named drawable as a thumbnail while the URL loads; and a plain drawable
            // name is loaded on its own.
            case ATTR_IMAGE:
                String imageUrl;
                int res = 0;

                // "<drawable name>[:<url>]" or a plain http url
                if(!value.startsWith("http")) {
                    int pos = value.indexOf(':');
                    if(pos != -1) {
                        String drawableName = value.substring(0, pos);
                        imageUrl = value.substring(pos + 1);
                        value = drawableName;
                    } else {
                        imageUrl = null;
                    }
                    try {
                        // A missing resource is logged and res stays 0, so the request below falls
                        // back to the URL or to the close icon.
                        res = ResourcesHelper.getDrawableResourceId(value, view.getContext());
                    } catch(Resources.NotFoundException e) { Log.e("Missing drawable resource : " + value, e); }
                } else {
                    imageUrl = value;
                }

                // Picks a Glide target for the view type; ImageView and plain button targets wait
                // for layout so that they know their size. On both success and failure, each
                // target reports through notifyResourceLoaded; on failure it sets no error
                // drawable.
                Target target = null;
                if (imageView != null) {
                    target = new DrawableImageViewTarget(imageView) {
                        @Override
                        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                            super.onResourceReady(resource, transition);
                            notifyResourceLoaded(this);
                        }

                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            notifyResourceLoaded(this);
                        }
                    }.waitForLayout();
                } else if (buttonView != null && buttonView instanceof MaterialButton) {
                    target = new MaterialButtonTarget((MaterialButton)buttonView) {
                        @Override
                        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                            super.onResourceReady(resource, transition);
                            notifyResourceLoaded(this);
                        }

                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            notifyResourceLoaded(this);
                        }
                    };
                } else if (buttonView != null) {
                    target = new TextViewTarget(buttonView) {
                        @Override
                        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                            super.onResourceReady(resource, transition);
                            notifyResourceLoaded(this);
                        }

                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            notifyResourceLoaded(this);
                        }
                    }.waitForLayout();
                }

                // Views that are neither image views nor buttons get no load.
                if (target == null) {
                    break;
                }

                // On Lollipop and later, views that have a background clip their content to the
                // background's outline, so the image takes its shape.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && view.getBackground() != null) {
                    view.setClipToOutline(true);
                }

                // The listener only logs failures, and both of its methods return false, so the
                // target still receives its callbacks.
                GlideRequest<Drawable> request = GlideApp.with(view.getContext())
                        .asDrawable()
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                Log.d("LoadFailed", model, e);
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                return false;
                            }
                        });

                if (photoView != null) {
                    // PhotoView requests load at the source's original size instead of the view's
                    // size.
                    request = request.override(Target.SIZE_ORIGINAL);
                }

                // With both a drawable and a URL, the drawable loads centered inside as the
                // thumbnail while the URL loads.
                if(imageUrl != null && res != 0) {
                    request
                        .thumbnail(GlideApp.with(view.getContext()).load(Integer.valueOf(res)).centerInside())
                        .load(imageUrl);
                } else if(res != 0) {
                    // With only a drawable, it is both the placeholder and the loaded model.
                    Drawable drawable = view.getResources().getDrawable(res);
                    request = request
                        .placeholder(res)
                        .load(drawable);
                } else if(imageUrl != null) {
                    request = request
                        .load(imageUrl);
                } else {
                    // With no usable drawable and no URL, the close icon is loaded instead.
                    request = request.load(Integer.valueOf(R.drawable.ic_action_close));
                }

                // The load starts first and the target is then registered, so isLoadingComplete
                // and recycle can see it.
                request.into(target);
                addGlideTarget(target);
                break;

            // Sets the start margin in steps of 8dp; for example, "2" on a density-2.0 display
            // gives 2 × 16 = 32 pixels. Before API 17, the left margin is set instead, and the
            // value has to parse as an integer.
            case ATTR_INDENTATION:
                if(view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams layoutParams = ((ViewGroup.MarginLayoutParams)view.getLayoutParams());
                    float unit = px(8);
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                        layoutParams.setMarginStart((int)(Integer.valueOf(value) * unit));
                    } else {
                        layoutParams.setMargins((int)(Integer.valueOf(value) * unit), layoutParams.topMargin, layoutParams.rightMargin, layoutParams.bottomMargin);
                    }
                }
                break;
            // An indeterminate bar is shown for "1" and hidden for any other integer; a
            // determinate bar takes the fraction times 100, so "0.42" gives 42.
            case ATTR_VALUE:
                if(progressView != null) {
                    if(progressView.isIndeterminate())
                        progressView.setVisibility(Integer.valueOf(value) == 1 ? View.VISIBLE : View.GONE);
                    else {
                        progressView.setProgress((int)(Float.valueOf(value) * 100.f));
                    }
                }
                break;

            case ATTR_ACTIONS:
                // Only the exact value "1" enables the item view; every other non-empty value
                // disables it.
                itemView.setEnabled("1".equals(value));
                break;

            case ATTR_ALPHA:
                // The value is read as a float, for example "0.5", and visibility is left as it
                // is, because alpha skipped the show step above.
                view.setAlpha(Float.valueOf(value));
                break;
        }
    }

    /**
     * Attributes that SetValueForKey can apply; the string overload picks one from a key's suffix,
     * while apply and other callers can pass one directly.
     */
    public enum ViewAttribute {
        ATTR_TEXT,
        ATTR_COLOR,
        ATTR_BG,
        ATTR_IMAGE,
        ATTR_VALUE,
        ATTR_HIDDEN,
        ATTR_CHECKED,
        ATTR_INDENTATION,
        ATTR_PADDING,
        ATTR_ACTIONS,
        ATTR_ALPHA
    }
}
