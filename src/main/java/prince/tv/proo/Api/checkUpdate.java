/*
 * Compares the installed app's versionCode with a version number given to the constructor and
 * reports the result to the user in one of three ways. checkUpdateApp shows a dialog that opens
 * the store listing, checkUpdateAppMessage shows a toast only when an update exists, and
 * checkUpdateAppMessageSettings shows a toast for either outcome. Each check reads the installed
 * version fresh and rethrows a lookup failure as an unchecked exception. The up field is a
 * separate integer with a getter and setter that none of the checks read.
 */
package prince.tv.proo.Api;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import java.io.File;

public class checkUpdate {

    Context context;
    int version;
    /**
     * Starts at 2 in the constructor and changes only through setUp.
     */
    int up;
    int request_install=0;


    /**
     * version is the versionCode the caller treats as the latest; an update is reported only when
     * it is strictly greater than the installed one.
     */
    public checkUpdate(Context context, int version) {
        this.context = context;
        this.version=version;
        up=2;
    }

    public void checkUpdateApp(){
        int currentVersion = 0;
        try {
            // A lookup failure surfaces as a RuntimeException, so the caller gets a crash rather
            // than a silent "no update".
            currentVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0 ).versionCode;

        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException(e);
        }
        int newVersion = version;
        // Strict comparison: installed 12 with version 13 shows the dialog, while 13 against 13
        // takes the else branch.
        if (currentVersion < newVersion) {
            final AlertDialog alertDialog = new AlertDialog.Builder(context).create();
            alertDialog.setTitle("UPDATE");

            // Only the positive button is set, and a tap outside the dialog does not close it.
            alertDialog.setCanceledOnTouchOutside(false);
            // Message
            alertDialog.setMessage("A new version of Prince TV Pro is available. Please Update it ");
            // Final copy so the anonymous click listener can use the context.
            final Context contextf= context;

            // Update button opens the store page
            alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Update",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface,int which) {
                            Intent goToMarket = new Intent(Intent.ACTION_VIEW)
                                    .setData(Uri.parse("market://details?id=" + contextf.getPackageName()));
                            contextf.startActivity(goToMarket);
                        }
                    });

            alertDialog.show(); // Show Dialog
        }
        else {
            // When no update is needed, an APK left under that name in the public Downloads folder
            // is removed; the boolean from delete() is not used.
            File file2 = new File(Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DOWNLOADS), "princeTvPro.apk");
            // check if file exist
            if (file2.exists()) {
                // delete the file
                file2.delete();
            }

            Toast.makeText(context, "the last version is installed (No update)", Toast.LENGTH_SHORT).show();

        }
    }

    public void checkUpdateAppMessage(){
        int currentVersion = 0;
        try {
            currentVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0 ).versionCode;

        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException(e);
        }
        int newVersion = version;
        if (currentVersion < newVersion) {
            Toast.makeText(context, "Une nouvelle version de Prince TV Pro est disponible. Veuillez la mettre à jour.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Unlike checkUpdateAppMessage, this also tells the user when nothing newer exists.
     */
    public void checkUpdateAppMessageSettings(){
        int currentVersion = 0;
        try {
            currentVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0 ).versionCode;

        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException(e);
        }
        int newVersion = version;
        if (currentVersion < newVersion) {
            Toast.makeText(context, "Une nouvelle version de Prince TV Pro est disponible. Veuillez la mettre à jour.", Toast.LENGTH_SHORT).show();
        }
        else{
            Toast.makeText(context, "Aucune mise à jour disponible", Toast.LENGTH_SHORT).show();

        }
    }

    public  int isUp(){

        return up;
    }

    public void setUp(int up) {
        this.up = up;
    }
}
