/*
 * Popup that shows a recording indicator whose drawable level follows the input volume.
 */
package org.torbevo.soundsdk;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

/**
 * 录音的popwindow
 */
public class AudioRecoderDialog extends BasePopupWindow {
	private ImageView imageView;

	public AudioRecoderDialog(Context context) {
		super(context);
		View view = LayoutInflater.from(context).inflate(R.layout.layout_recoder_dialog, null);
		imageView = (ImageView) view.findViewById(android.R.id.progress);
		setContentView(view);
	}
	
	public void setLevel(int volume){
		// Multiplying before dividing keeps integer precision and maps volume 0..100 onto levels
		// 3000..9000; for example, 0 gives 3000, 50 gives 6000 and 100 gives 9000.
		imageView.getDrawable().setLevel(volume * 6000 / 100 + 3000);
	}

}
