// Stand-in for the on-demand video editor module's screen, which is not part of this program: it
// shows the path of the file it was asked to edit (extra "file_path"; empty when opened from the
// menu).
package protect.videotranscoder.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class VideoEditorActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView pathView = new TextView(this);
        pathView.setText(getIntent().getStringExtra("file_path"));
        setContentView(pathView);
    }
}
