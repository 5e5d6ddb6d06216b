/*
 * Reports a view's position and size on screen as a BoundsJson object. It also walks one level of
 * a ViewGroup's children, passing each child to a ViewVisitor together with this collector so the
 * visitor can go further down. The includeEmptyElements flag chooses between child-index order and
 * ascending Z order.
 */
package visibility;

import android.view.View;
import android.view.ViewGroup;

import json.BoundsJson;

import visitor.ViewVisitor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * Collects information about a particular view's child hierarchy.
 */
public final class ViewTreeCollector implements ViewTraverser {
    /**
     * Scratch buffer that every getViewBounds call reuses; getLocationOnScreen writes x into index
     * 0 and y into index 1, so each result must be read before the next call.
     */
    public final int[] location = new int[2];

    /**
     * Retrieves this view's bounds in screen coordinates
     *
     * @param view view to retrieve bounds for
     * @return json object of bounds
     */
    @Override
    public final JSONObject getViewBounds(final View view) {
        // A null view reports a zero origin and size instead of throwing.
        if (view == null) {
            return BoundsJson.create(0, 0, 0, 0);
        }

        final int width = view.getWidth();
        final int height = view.getHeight();
        view.getLocationOnScreen(location);
        return BoundsJson.create(
                location[0], location[1], width, height
        );
    }

    @Override
    public final void traverseChildren(
            final View parentView,
            final JSONObject ancestorClippingRect,
            final ViewTraverser.Visitor visitor,
            final boolean includeEmptyElements,
            final boolean viewIsObscured
    ) {
        // A view that is not a ViewGroup has no children, so nothing is visited.
        if (!(parentView instanceof ViewGroup)) {
            return;
        }
        final ViewGroup viewGroup = (ViewGroup) parentView;

        // When set, children are visited in ascending Z order
        if (includeEmptyElements) {
            // Children that share a Z value go into one list in child-index order, so ties keep
            // their layout order.
            final HashMap<Float, ArrayList<View>> zIndexToChildren = new HashMap<>();

            for (int i = 0; i < viewGroup.getChildCount(); ++i) {
                final View child = viewGroup.getChildAt(i);
                ArrayList<View> list = zIndexToChildren.get(child.getZ());
                if (list == null) {
                    list = new ArrayList<View>();
                    zIndexToChildren.put(child.getZ(), list);
                }
                list.add(child);
            }

            final ArrayList<Float> keys = new ArrayList<Float>(zIndexToChildren.keySet());
            // Example: children a, b, c at Z 2, 0, 2 group as 0 to [b] and 2 to [a, c], and are
            // visited in the order b, a, c.
            Collections.sort(keys);

            for (final Float key : keys) {
                final ArrayList<View> children = zIndexToChildren.get(key);
                for (final View child : children) {
                    ((ViewVisitor) visitor).visit(
                            child,
                            this,
                            ancestorClippingRect,
                            viewIsObscured
                    );
                }
            }
        } else {
            // Visits children in index order and ignores Z.
            for (int i = 0; i < viewGroup.getChildCount(); ++i) {
                final View child = viewGroup.getChildAt(i);
                ((ViewVisitor) visitor).visit(
                        child,
                        this,
                        ancestorClippingRect,
                        viewIsObscured
                );
            }
        }
    }
}
