// Stand-in for TextJustify-Android's DocumentView, which is not served: a TextView whose text is
// justified inter-word.
package com.bluejamesbond.text;

import android.content.Context;
import android.text.Layout;
import android.util.AttributeSet;
import android.widget.TextView;

public class DocumentView extends TextView {

	public DocumentView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
	}
}
