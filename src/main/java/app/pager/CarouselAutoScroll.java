package app.pager;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.priratra.ontap.common.carousel.CarouselViewPager;

/** Advances the carousel by one page, wrapping to the first page after the last one. */
public final class CarouselAutoScroll implements Runnable {

    public final CarouselViewPager carousel;
    public final PagerAdapter adapter;

    public CarouselAutoScroll(CarouselViewPager carousel, PagerAdapter adapter) {
        this.carousel = carousel;
        this.adapter = adapter;
    }

    @Override
    public void run() {
        // Null fields are only detected here, when the runnable runs, not at construction.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(carousel, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter, "$this_run");
        // At adapter.getCount() - 1 it wraps to 0, otherwise it moves forward one; e.g. with 4
        // pages go 0, 1, 2, 3, 0.
        carousel.setCurrentItem(carousel.getCurrentItem() == adapter.getCount() - 1 ? 0 : carousel.getCurrentItem() + 1);
    }
}
