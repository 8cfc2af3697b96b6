/*
 * Reads an asset file as text, line by line.
 */
package app.support;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class AssetReader {
	public String readAssetText(Context context, String name) {
		StringBuilder builder = new StringBuilder();
		AssetManager manager = context.getAssets();
		try (BufferedReader bf = new BufferedReader(new InputStreamReader(manager.open(name)))) {
			String line;
			while ((line = bf.readLine()) != null) {
				// readLine strips line endings and none are added back, so "a\nb" becomes "ab".
				builder.append(line);
			}
		} catch (IOException e) {
			// On an I/O error the text read so far, possibly "", is returned.
			e.printStackTrace();
		}
		return builder.toString();
	}
}
