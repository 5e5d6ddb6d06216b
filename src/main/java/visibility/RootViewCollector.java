package visibility;

import android.view.View;
import android.view.ViewParent;

import androidx.activity.WalletModule;

import util.CollectionUtils2;

import session.ViewHolder;

import logging.ErrorLog;

import registry.VisibleViewRegistry;

import json.BoundsJson;

import visitor.ViewVisitor;

import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;

import org.json.JSONException;
import org.json.JSONObject;

import messages.MessageSource;

/**
 * {@link ViewTraverser} that reports the output device status and visits the visible root views
 * of all registered views in ascending Z order, handing its delegate on to the visitor.
 */
public final class RootViewCollector implements ViewTraverser {
    /**
     * Handed to the visitor for every root, so the tree below each root is traversed by this
     * delegate rather than by this class.
     */
    public final ViewTraverser delegate;

    public RootViewCollector(final ViewTreeCollector delegate) {
        this.delegate = delegate;
    }

    @Override
    public final JSONObject getViewBounds(final View view) {
        boolean noOutputDevice = false;
        // The bounds stay all zero whatever view is passed; only the noOutputDevice flag varies.
        final JSONObject state = BoundsJson.create(0, 0, 0, 0);
        final int currentModeType = CollectionUtils2.uiModeManager.getCurrentModeType();
        // Normal mode (1) maps to 2, television mode (4) to 1, any other mode to 3
        final int outputDevice =
                (currentModeType != 1 ? currentModeType != 4 ? 3 : 1 : 2) == 1 ? WalletModule.f_3 : 2;
        // Only a mapped value of 1 sets noOutputDevice; every other value leaves it false.
        switch (BoundsJson.OutputDeviceMap.ordinals[MessageSource.ordinal(outputDevice)]) {
            case 1:
                noOutputDevice = true;
                break;
            default:
                break;
        }
        try {
            state.put("noOutputDevice", noOutputDevice);
        } catch (JSONException e) {
            // If the put fails, the error is only logged and the zero bounds are returned without
            // the flag.
            ErrorLog.log("Error with setting output device status");
        }
        return state;
    }

    /**
     * Visits the visible root views of all views in the VisibleViewRegistry, in ascending Z order.
     *
     * @param view unused
     * @param ancestorClippingRect Ancestor clipping Rect in JSON form
     * @param visitor Visits visible views
     * @param viewIsObscured is the surface in question obscured
     */
    @Override
    public final void traverseChildren(
            final View view,
            final JSONObject ancestorClippingRect,
            final ViewTraverser.Visitor visitor,
            final boolean includeEmptyElements,
            final boolean viewIsObscured
    ) {
        // Root views ordered by Z.
        final ArrayList<View> sortedRoots = new ArrayList<>();
        final VisibleViewRegistry registry = VisibleViewRegistry.instance;
        // Without a registry there are no root views to visit.
        if (registry != null) {
            final Collection<ViewHolder> views = registry.getViewHolders();
            // Keyed by identity, so several tracked views that share one root add that root only
            // once.
            final IdentityHashMap<View, View> uniqueElements =
                    new IdentityHashMap<>(views.size() * 2 + 3);

            for (final ViewHolder holder : views) {
                final View trackedView = holder.viewRef.get();
                // Skip if the `View` isn't in memory.
                if (trackedView == null) {
                    continue;
                }

                // The view counts as visible when it is attached, shown and neither it nor
                // any of its ancestors is fully transparent.
                boolean visible = false;
                if (trackedView.isAttachedToWindow() && trackedView.isShown()) {
                    visible = true;
                    View current = trackedView;
                    while (current != null) {
                        // Exact comparison: an alpha of 0.01 still counts as visible. The walk
                        // stops at the first parent that is not a View.
                        if (current.getAlpha() == 0.0F) {
                            visible = false;
                            break;
                        }
                        final ViewParent parent = current.getParent();
                        current = parent instanceof View ? (View) parent : null;
                    }
                }
                if (!visible) {
                    continue;
                }

                final View rootView = trackedView.getRootView();
                if (rootView != null && !uniqueElements.containsKey(rootView)) {
                    uniqueElements.put(rootView, rootView);

                    final float rootZ = rootView.getZ();
                    // Insert after every root view whose Z is not greater.
                    int index = sortedRoots.size();
                    // Ties keep registration order: with Zs [0, 2, 2], a new root of Z 2 goes at
                    // index 3 and one of Z 1 at index 1.
                    while (index > 0 && sortedRoots.get(index - 1).getZ() > rootZ) {
                        index--;
                    }
                    sortedRoots.add(index, rootView);
                }
            }
        }
        // Empty when the registry is null or nothing is visible, and then the visitor is never
        // called. The cast fails for any visitor that is not a ViewVisitor.
        for (final View root : sortedRoots) {
            ((ViewVisitor) visitor).visit(
                    root,
                    delegate,
                    ancestorClippingRect,
                    viewIsObscured
            );
        }
    }
}
