/*
 * Builds the toolbox activity, prints the text of every tile its grid adapter yields, then lays
 * out the window and draws it into a 480 by 800 PNG.
 */
package velnonix;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import velnonix.toolbox.ToolBoxActivity;
import zsj.android.uninstall.vip2.R;

/**
 * The start: plays the host's part, launching the launcher activity in Robolectric as Android
 * would, printing the titles of the tiles it shows and saving the screen as target/home.png.
 * Run with: mvn test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp
{
	@Test
	public void start() throws Exception
	{
		ToolBoxActivity activity = Robolectric.buildActivity(ToolBoxActivity.class).setup().get();
		GridView grid = (GridView) activity.findViewById(R.id.toolbox_main_gridview);
		ListAdapter adapter = grid.getAdapter();
		// Each tile is inflated anew with a null convertView, so every entry prints, not only the
		// ones on screen.
		for(int i = 0; i < adapter.getCount(); i++)
		{
			View tile = adapter.getView(i, null, grid);
			System.out.println("tile: " + ((TextView) tile.findViewById(R.id.toolbox_main_entry_textview)).getText());
		}
		View root = activity.getWindow().getDecorView();
		// Nothing sizes the window under Robolectric, so the decor view is measured with EXACTLY
		// specs and laid out at the same 480 by 800 before it is drawn.
		root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 480, 800);
		Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
		// The NATIVE graphics mode set on the class is what makes this draw real pixels.
		root.draw(new Canvas(bitmap));
		File png = new File("target/home.png");
		// The relative path resolves against the working directory, and the target folder must
		// already exist; the try block closes the stream.
		try(FileOutputStream out = new FileOutputStream(png))
		{
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("screenshot: " + png.getAbsolutePath());
	}
}
