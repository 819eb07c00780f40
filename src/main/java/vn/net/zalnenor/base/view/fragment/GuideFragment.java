/*
 * Shows one guide page made of an image, a title and a body text. newInstance stores the image
 * resource id, title and content in the fragment's arguments. onCreateView reads them back,
 * inflates the guide layout, fills the two text views and the image, and then gives both text
 * views the regular font.
 */
package vn.net.zalnenor.base.view.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import vn.net.zalnenor.base.R;
import vn.net.zalnenor.base.utility.FontUtility;

public class GuideFragment extends Fragment {

	private final static String POS = "pos", RES_ID = "res", TITLE = "title",
			CONTENT = "content";

	private int mPosition;
	int imageRes;
	String title, content;

	/**
	 * The arguments Bundle is the only way the values reach the view code, so this factory is the
	 * expected way to build the fragment.
	 */
	public static GuideFragment newInstance(int imageRes, String title,
			String content) {
		GuideFragment fragment = new GuideFragment();
		Bundle bundle = new Bundle();
		bundle.putInt(RES_ID, imageRes);
		bundle.putString(TITLE, title);
		bundle.putString(CONTENT, content);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_guide, container, false);

		// This needs the arguments set by newInstance. The fields are filled here, before initUI
		// reads them, so the calls below rely on this order.
		Bundle args = getArguments();
		imageRes = args.getInt(RES_ID);
		title = args.getString(TITLE);
		content = args.getString(CONTENT);
		mPosition = args.getInt(POS);

		initUI(view);
		initFont(view);

		return view;
	}

	private void initUI(View view) {
		TextView txtTitle = (TextView) view.findViewById(R.id.txtTitleGiaithich);
		txtTitle.setText(title);

		TextView txtContent = (TextView) view.findViewById(R.id.txtContentGiaithich);
		txtContent.setText(content);

		ImageView imgAdv = (ImageView) view.findViewById(R.id.imgGiaithichQuangcao);
		imgAdv.setImageResource(imageRes);
	}

	/**
	 * This looks up the same two text views again instead of sharing them with initUI.
	 * getActivity() supplies the context, and the fragment is attached while onCreateView runs.
	 */
	private void initFont(View view) {
		TextView txtTitle = (TextView) view.findViewById(R.id.txtTitleGiaithich);
		FontUtility.setFonts(getActivity(), FontUtility.MYRIADPRO_REGULAR, txtTitle);

		TextView txtContent = (TextView) view.findViewById(R.id.txtContentGiaithich);
		FontUtility.setFonts(getActivity(), FontUtility.MYRIADPRO_REGULAR, txtContent);
	}

}
