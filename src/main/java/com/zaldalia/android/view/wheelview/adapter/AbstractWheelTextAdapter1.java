package com.zaldalia.android.view.wheelview.adapter;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Base for wheel adapters whose items are text. The item at currentIndex is styled larger and
 * blue, and the rest smaller and black.
 */
public abstract class AbstractWheelTextAdapter1 extends AbstractWheelAdapter {
	/** Text view resource. Used as a default view for adapter. */
	public static final int TEXT_VIEW_ITEM_RESOURCE = -1;
	
	/** No resource constant. */
	protected static final int NO_RESOURCE = 0;
	
	/** Label text color */
	public static final int LABEL_COLOR = 0xFF700070;
	
	/** Text color of unselected items */
	public static final int un_selected_text_color = 0xFF000000;
	
	/** Text color of the selected item */
	public static final int selected_text_color = 0xFF43AAFC;
	
	/** Text size of unselected items */
	public static final int un_selected_text_size = 12;
	
	/** Text size of the selected item */
	public static final int selected_text_size = 20;
	
	// Layout Inflater
	protected LayoutInflater inflater;
	
	// Items resources
	protected int itemResourceId;
	/**
	 * NO_RESOURCE here means the item view itself is the TextView. emptyItemResourceId defaults to
	 * NO_RESOURCE, so getEmptyItem yields null until one is set.
	 */
	protected int itemTextResourceId;
	protected int emptyItemResourceId;
	public int currentIndex = 0;
	
	/**
	 * Holds every distinct text view handed out by getItem. Reused views are not added again, and
	 * this class never removes entries.
	 */
	private ArrayList<View> textViews = new ArrayList<View>();
	public ArrayList<View> getTextViews()
	{
		return this.textViews;
	}
	

	protected Context context;
	
	/**
	 * Constructor.
	 * 
	 * @param context the current context
	 * @param itemResource the resource ID for a layout file containing a TextView to use when instantiating views
	 * @param itemTextResource the resource ID for a text view in the item layout
	 * @param currentIndex the index of the selected item
	 */
	protected AbstractWheelTextAdapter1(Context context, int itemResource,
			int itemTextResource,int currentIndex) {
		this.context = context;
		this.itemResourceId = itemResource;
		this.itemTextResourceId = itemTextResource;
		this.currentIndex = currentIndex;
		
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}		

	/**
	 * Constructor.
	 * 
	 * @param context the current context
	 */

	protected AbstractWheelTextAdapter1(Context context) {
		// Defaults to a plain TextView per item, with NO_RESOURCE as the text resource so that the
		// TextView itself carries the text.
		this(context, TEXT_VIEW_ITEM_RESOURCE); 
	}
	
	/**
	 * Constructor.
	 *
	 * @param context the current context
	 * @param itemResource the resource ID for a layout file containing a TextView to use when instantiating views
	 */
	protected AbstractWheelTextAdapter1(Context context, int itemResource) {
		this(context, itemResource, NO_RESOURCE, 0);
	}
	
	/**
	 * Gets resource Id for items views
	 * @return the item resource Id
	 */
	public int getItemResource() {
		return itemResourceId;
	}

	/**
	 * Sets resource Id for items views
	 * @param itemResource the resource Id to set
	 */
	public void setItemResource(int itemResource) {
		this.itemResourceId = itemResource;
	}
	
	/**
	 * Gets resource Id for text view in item layout
	 * @return the item text resource Id
	 */
	public int getItemTextResource() {
		return itemTextResourceId;
	}

	/**
	 * Sets resource Id for text view in item layout
	 * @param itemTextResource the item text resource Id to set
	 */
	public void setItemTextResource(int itemTextResource) {
		this.itemTextResourceId = itemTextResource;
	}
	
	/**
	     * Gets resource Id for empty items views
	     * @return the empty item resource Id
	     */
	public int getEmptyItemResource() {
		return emptyItemResourceId;
	}

	/**
	 * Sets resource Id for empty items views
	 * @param emptyItemResource the empty item resource Id to set
	 */
	public void setEmptyItemResource(int emptyItemResource) {
		this.emptyItemResourceId = emptyItemResource;
	}
	
	@Override
	public View getItem(int index, View cachedView, ViewGroup parent) {
		// Out-of-range indexes yield null instead of a view.
		if (index >= 0 && index < getItemsCount()) {
			if (cachedView == null) {
				cachedView = getView(itemResourceId, parent);
			}
			TextView textView = getTextView(cachedView, itemTextResourceId);

			if (!textViews.contains(textView))
				textViews.add(textView);
			
			if (textView != null) {
				CharSequence text = getItemText(index);
				if (text == null) {
					text = "";
				}
				textView.setText(text);
				
				// Styling follows currentIndex only at bind time, so views already bound keep
				// their style until getItem rebinds them. setTextSize takes sp here.
				if (index == currentIndex) {
					textView.setTextSize(selected_text_size);
					textView.setTextColor(selected_text_color);
				} else {
					textView.setTextSize(un_selected_text_size);
					textView.setTextColor(un_selected_text_color);
				}
				
				textView.setGravity(Gravity.CENTER);
				textView.setLines(1);
			}
			return cachedView;
		}
		return null;
	}

	protected void configureTextView(TextView textView)
	{
		
	}
	
	@Override
	public View getEmptyItem(View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = getView(emptyItemResourceId, parent);
		}
		return convertView;
	}
	
	/**
	 * Returns text for specified item
	 * @param index the item index
	 * @return the text of specified items
	 */
	protected abstract CharSequence getItemText(int index);

	/**
	 * Return the text view without or with specified resource Id
	 * @param view the view to search text view
	 * @param textResource the text resource Id
	 * @return the found or created text view
	 */
	private TextView getTextView(View view, int textResource) {
		TextView text = null;
		try {
			// A ClassCastException can only come from the casts below, when the view found is not
			// a TextView, and it is rethrown as IllegalStateException. With NO_RESOURCE and a
			// non-TextView item, null is returned and getItem sets no text.
			if (textResource == NO_RESOURCE && view instanceof TextView) {
				text = (TextView) view;
			} else if (textResource != NO_RESOURCE) {
				text = (TextView) view.findViewById(textResource);
			}
		} catch (ClassCastException e) {
			Log.e("AbstractWheelAdapter", "You must supply a resource ID for a TextView");
			throw new IllegalStateException(
					"AbstractWheelAdapter requires the resource ID to be a TextView", e);
		}
		return text;
	}

	/**
	 * Returns the view of specified resource Id
	 * @param resource the resource Id
	 * @param parent the parent shared view if exists
	 * @return the resource view
	 */
	private View getView(int resource, ViewGroup parent) {
		// -1 builds a bare TextView, 0 gives no view, and any other value is inflated against
		// parent without attaching to it.
		switch (resource) {
		case NO_RESOURCE:
			return null;
		case TEXT_VIEW_ITEM_RESOURCE:
			return new TextView(context);
		default:
			return inflater.inflate(resource, parent, false);
		}
	}
}
