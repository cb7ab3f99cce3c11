// Stand-in for the AndRatingBar library (per.wsj.library:AndRatingBar): only the members this app
// calls; here it is a plain RatingBar.
package per.wsj.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

public class AndRatingBar extends RatingBar {
    public AndRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
