/*
 * Provides a per-installation ID backed by a random UUID stored in an INSTALLATION file in
 * internal storage. That file is mirrored to external storage when external storage exists and
 * reports enough space. The first call settles both files, reads the internal one, passes its text
 * through SaltCipher.deviceIdToken and caches the outcome for the life of the process.
 */
package com.melvelia.main.util;

import android.content.Context;

import com.google.common.io.Files;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.UUID;

public class InstallationId {
  private static String sID = null;
  private static final String INSTALLATION = "INSTALLATION";

  /**
   * Synchronized so that concurrent first calls don't create the files twice. If any step throws,
   * sID stays null and the next call starts over.
   */
  public synchronized static String getInstallationId(Context context) throws Exception {
    if (sID == null) {
      File installation = new File(context.getFilesDir(), INSTALLATION);

      File externalDir = context.getExternalFilesDir(null);
      if (externalDir == null) {
        if (!installation.exists()) {
          writeUuidFile(installation);
        }
      } else {
        long availableStorage = AppUtils.getAvailableStorage(externalDir);
        // When AppUtils.getAvailableStorage reports 1000000 or less, the external copy is neither
        // read nor written.
        if (availableStorage <= 1000000) {
          if (!installation.exists()) {
            writeUuidFile(installation);
          }
        } else {
          File externalInstallation = new File(externalDir, INSTALLATION);

          // External exists already
          if (externalInstallation.exists()) {
            // Guava's Files.copy overwrites the target, so an existing external ID replaces
            // whatever the internal file held.
            migrateFromExternal(installation, externalInstallation);
          }
          // External doesn't exist
          else {
            // Internal exists already
            if (installation.exists()) {
              copyToExternal(installation, externalInstallation);
            }
            // Nothing exists, create and copy
            else {
              createAndCopy(installation, externalInstallation);
            }
          }
        }
      }
      sID = SaltCipher.deviceIdToken(readFileText(installation));
    }
    return sID;
  }

  private static void writeUuidFile(File installationFile) throws IOException {
    FileOutputStream out = new FileOutputStream(installationFile);
    String id = UUID.randomUUID().toString();
    out.write(id.getBytes());
    out.close();
  }

  private static void migrateFromExternal(File installationFile, File externalFile) throws IOException {
      Files.copy(externalFile, installationFile);
  }

  private static void copyToExternal(File installationFile, File externalFile) throws IOException {
      Files.copy(installationFile, externalFile);
  }

  private static void createAndCopy(File installationFile, File externalFile) throws IOException {
    writeUuidFile(installationFile);
    Files.copy(installationFile, externalFile);
  }

  private static String readFileText(File installationFile) throws IOException {
    RandomAccessFile f = new RandomAccessFile(installationFile, "r");
    byte[] bytes = new byte[(int) f.length()];
    f.readFully(bytes);
    f.close();
    // trim drops surrounding whitespace, so whitespace in the file does not change the ID.
    return new String(bytes).trim();
  }
}
