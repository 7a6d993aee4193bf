/*
 * Extends the delegating target with a held view of any type T and an attached flag that load
 * events toggle. A load start clears the flag. Success, failure or clear sets the flag again and
 * drops the view reference, then forwards to the wrapped target.
 */
package app.target;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.animation.GlideAnimation;

import com.bumptech.glide.request.target.Target;

import com.bumptech.glide.Glide;

public abstract class ViewTarget<T, Z> extends DelegatingTarget<Z> {
    private boolean attached = true;
    private T view;

    public final T getView() {
        return view;
    }

    public final void setView(T view) {
        // Clears this target's current request before swapping views, so an earlier load cannot
        // land on the new view.
        Glide.clear(this);
        this.view = view;
    }

    public ViewTarget(T view, Target<Z> target) {
        super(target);
        this.view = view;
    }

    @Override
    public void onLoadStarted(Drawable placeholder) {
        super.onLoadStarted(placeholder);
        detach();
    }

    protected String describe(T t) {
        return String.valueOf(t);
    }

    private void detach() {
        attached = false;
    }

    private void release() {
        attached = true;
        T oldView = view;
        this.view = null;
    }

    @Override
    public void onResourceReady(Z resource, GlideAnimation<? super Z> transition) {
        release();
        super.onResourceReady(resource, transition);
    }

    @Override
    public void onLoadFailed(Exception e, Drawable errorDrawable) {
        release();
        super.onLoadFailed(e, errorDrawable);
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
        release();
        super.onLoadCleared(placeholder);
    }
}
