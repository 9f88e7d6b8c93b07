/*
 * Button handler for the export-location alert in the file list; a tap just closes the dialog.
 */
package app.audiofile.list;

import android.content.DialogInterface;

public class DismissOnClickListener implements
		DialogInterface.OnClickListener {
	public DismissOnClickListener(FileListFragment fragment) {
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
