/*
 * Animates view changes for data binding: two adapters fade a view's visibility in or out, and two
 * count a TextView's text from a start to an end value, as whole numbers or as percentages. The
 * counters keep their running ValueAnimator in the view tag R.id.animation_binding_adapter, set
 * before start and cleared on end or cancel. A binding that arrives while the tag is set starts no
 * second animator and instead replays itself when the running one ends.
 */
package com.norvonix.draughtlabpro.ui.bindings;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

import com.norvonix.draughtlabpro.R;

import java.text.NumberFormat;
import java.util.Locale;

public final class AnimationBindingAdapter {

    /**
     * Fade length in milliseconds; the counters choose their own lengths.
     */
    private static final int DURATION = 250;

    private AnimationBindingAdapter() {
    }

    /**
     * Fades only when the view turns VISIBLE from another state; other changes apply at once. The
     * start action sets alpha to 0 and shows the view as the fade begins, so a view left
     * transparent by the fade-out adapter appears again.
     */
    @BindingAdapter(value = {"animatedVisibilityInFade"})
    public static void setAnimatedVisibilityInFade(View view, int visibility) {
        if (view.getVisibility() != visibility && visibility == View.VISIBLE) {
            view.animate().alpha(1f).setDuration(DURATION).withStartAction(() -> {
                view.setAlpha(0f);
                view.setVisibility(View.VISIBLE);
            } ).start();
        } else {
            view.setVisibility(visibility);
        }
    }

    /**
     * Fades only when the view turns GONE from another state; VISIBLE and INVISIBLE apply at once.
     * The view keeps its space until the end action hides it, and its alpha stays at 0 afterwards.
     */
    @BindingAdapter(value = {"animatedVisibilityOutFade"})
    public static void setAnimatedVisibilityOutFade(View view, int visibility) {
        if (view.getVisibility() != visibility && visibility == View.GONE) {
            view.animate()
                .alpha(0f).
                setDuration(DURATION).
                withEndAction(() -> view.setVisibility(visibility)).
                start();
        }
        else {
            view.setVisibility(visibility);
        }
    }

    /**
     * Duration follows the distance: up to 4 takes 500 ms, up to 12 takes 750 ms, more takes 1000
     * ms, so 10 to 13 runs 500 ms and 0 to 40 runs 1000 ms. Equal values show the end number at
     * once.
     */
    @BindingAdapter(value = {"textAnimatedIntStart", "textAnimatedIntEnd"})
    public static void setTextAnimatedInt(final TextView view, final int textAnimatedIntStart, final int textAnimatedIntEnd) {
        ValueAnimator valueAnimator = (ValueAnimator) view.getTag(R.id.animation_binding_adapter);

        if (valueAnimator == null) {
            int dist = Math.abs(textAnimatedIntEnd - textAnimatedIntStart);
            if (dist > 0) {
                valueAnimator = ValueAnimator.ofInt(textAnimatedIntStart, textAnimatedIntEnd);
                if (dist <= 4) {
                    valueAnimator.setDuration(500);
                }
                else if (dist <= 12) {
                    valueAnimator.setDuration(750);
                }
                else {
                    valueAnimator.setDuration(1000);
                }
                valueAnimator.setInterpolator(new DecelerateInterpolator(0.85f));
                valueAnimator.addUpdateListener(animation ->
                    view.setText(String.format(Locale.getDefault(),"%d", animation.getAnimatedValue())));
                // Clearing the tag on end or cancel lets the next binding start a fresh animator.
                valueAnimator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        view.setTag(R.id.animation_binding_adapter, null);
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {
                        view.setTag(R.id.animation_binding_adapter, null);
                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                });
                // Stored before start so a binding during the run finds it and queues rather than
                // starting a rival animator on the same view.
                view.setTag(R.id.animation_binding_adapter, valueAnimator);
                valueAnimator.start();
            }
            else {
                view.setText(String.format(Locale.getDefault(),"%d", textAnimatedIntEnd));
            }
        }
        else {
            // An animation is running: re-apply once it has finished
            valueAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                // The creation listener was registered earlier and clears the tag first, so this
                // call starts a new count from the captured values. Each binding made during the
                // run adds one such listener, so they replay in turn.
                @Override
                public void onAnimationEnd(Animator animator) {
                    AnimationBindingAdapter.setTextAnimatedInt(view, textAnimatedIntStart, textAnimatedIntEnd);
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
        }
    }

    /**
     * Values are fractions, scaled by 100 and rounded only to pick the duration: 0.25 to 0.31
     * gives 25 and 31, a distance of 6, so 750 ms. The animator runs over the raw fractions and
     * frames use the default percent format, so 0.31 shows as 31% in common locales.
     */
    @BindingAdapter(value = {"textAnimatedPercentStart", "textAnimatedPercentEnd"})
    public static void setTextAnimatedInt(final TextView view, final double textAnimatedPercentStart, final double textAnimatedPercentEnd) {
        ValueAnimator valueAnimator = (ValueAnimator) view.getTag(R.id.animation_binding_adapter);

        if (valueAnimator == null) {
            int endInt = (int) Math.round(100 * textAnimatedPercentEnd);
            int startInt = (int) Math.round(100 * textAnimatedPercentStart);

            int dist = Math.abs(endInt - startInt);
            if (dist > 0) {
                valueAnimator = ValueAnimator.ofFloat((float)textAnimatedPercentStart, (float)textAnimatedPercentEnd);
                if (dist <= 4) {
                    valueAnimator.setDuration(500);
                }
                else if (dist <= 12) {
                    valueAnimator.setDuration(750);
                }
                else {
                    valueAnimator.setDuration(1000);
                }
                valueAnimator.setInterpolator(new DecelerateInterpolator(0.85f));
                valueAnimator.addUpdateListener(animation ->
                    view.setText(NumberFormat.getPercentInstance().format(animation.getAnimatedValue())));
                valueAnimator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        view.setTag(R.id.animation_binding_adapter, null);
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {
                        view.setTag(R.id.animation_binding_adapter, null);
                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                });
                view.setTag(R.id.animation_binding_adapter, valueAnimator);
                valueAnimator.start();
            }
            else {
                view.setText(NumberFormat.getPercentInstance().format(textAnimatedPercentEnd));
            }
        }
        else {
            // An animation is running: re-apply once it has finished
            valueAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    AnimationBindingAdapter.setTextAnimatedInt(view, textAnimatedPercentStart, textAnimatedPercentEnd);
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
        }
    }
}
