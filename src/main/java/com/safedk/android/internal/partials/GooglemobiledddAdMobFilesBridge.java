/*
 * Stands between the "com.google.ads" code and file I/O, running each java.io, Context and
 * FileChannel operation only while FilesBridge.isFilesEnabled reports that package enabled. The
 * check is made on every call rather than once, so a stream opened while access was allowed still
 * has its later reads and writes refused once the setting turns off. Denied queries return a
 * neutral value such as false, 0, an empty name or an empty array, while denied opens, reads and
 * writes throw, so callers follow their ordinary failure paths. Each method logs its call through
 * Logger.d before checking.
 */
package com.safedk.android.internal.partials;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;

import com.safedk.android.analytics.brandsafety.creatives.CreativeInfoManager;
import com.safedk.android.utils.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.Writer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

public class GooglemobiledddAdMobFilesBridge {


	/* File */
	public static boolean fileCreateNewFile(File file) throws IOException {
		// A denied create throws IOException instead of returning false, so callers cannot mistake
		// it for a file that already exists.
		Logger.d("GooglemobiledddAdMobFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/GooglemobiledddAdMobFilesBridge;->fileCreateNewFile(Ljava/io/File;)Z");
		if(FilesBridge.isFilesEnabled("com.google.ads")) {
			return file.createNewFile();
		}
		else{
			throw new IOException();
		}
	}

	public static boolean fileDelete(File file) {
		Logger.d("GooglemobiledddAdMobFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/GooglemobiledddAdMobFilesBridge;->fileDelete(Ljava/io/File;)Z");
		if(FilesBridge.isFilesEnabled("com.google.ads")) {
			return file.delete();
		}
		else{
			// Returning false makes a denied delete look like a failed one, and the file is left
			// in place.
			return false;
		}
	}

	public static boolean fileExists(File file) {
		Logger.d("GooglemobiledddAdMobFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/GooglemobiledddAdMobFilesBridge;->fileExists(Ljava/io/File;)Z");
		if(FilesBridge.isFilesEnabled("com.google.ads")) {
			return file.exists();
		}
		else{
			// Reports the file as absent when denied, so callers that check before reading take
			// their missing-file path.
			return false;
		}
	}

	public static String fileGetName(File file) {
		Logger.d("GooglemobiledddAdMobFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/GooglemobiledddAdMobFilesBridge;->fileGetName(Ljava/io/File;)Ljava/lang/String;");
		if(FilesBridge.isFilesEnabled("com.google.ads")) {
			return file.getName();
		}
		else{
			// A denied call yields an empty name rather than null, so string operations on the
			// result keep working.
			return new String();
		}
	}

	public static long fileLength(File file) {
		Logger.d("GooglemobiledddAdMobFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/GooglemobiledddAdMobFilesBridge;->fileLength(Ljava/io/File;)J");
		if(FilesBridge.isFilesEnabled("com.google.ads")) {
			return file.length();
		}
		else{
			// Zero is also what File.length reports for a missing file, so a denied call reads as
			// absent or empty.
			return 0L;
		}
	}

	public static File[] fileListFiles(File file) {
		Logger.d("GooglemobiledddAdMobFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/GooglemobiledddAdMobFilesBridge;->fileListFiles(Ljava/io/File;)[Ljava/io/File;");
		if(FilesBridge.isFilesEnabled("com.google.ads")) {
			return file.listFiles();
		}
		else{
			// A denied listing returns an empty array, not the null that File.listFiles gives for
			// a non-directory, so loops over the result simply run zero times.
			return new File[0];
		}
	}

	public static boolean fileMkdirs(File file) {
		Logger.d("GooglemobiledddAdMobFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/GooglemobiledddAdMobFilesBridge;->fileMkdirs(Ljava/io/File;)Z");
		if(FilesBridge.isFilesEnabled("com.google.ads")) {
			return file.mkdirs();
		}
		else{
			// False here looks like an ordinary mkdirs failure, and no directory is created.
			return false;
		}
	}

	public static boolean fileSetExecutable(File file,boolean executable,boolean ownerOnly) {
		Logger.d("GooglemobiledddAdMobFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/GooglemobiledddAdMobFilesBridge;->fileSetExecutable(Ljava/io/File;ZZ)Z");
		if(FilesBridge.isFilesEnabled("com.google.ads")) {
			return file.setExecutable(executable, ownerOnly);
		}
		else{
			// Permission changes are skipped when denied and reported as unsuccessful.
			return false;
		}
	}

	public static boolean fileSetLastModified(File file,long time) {
		Logger.d("GooglemobiledddAdMobFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/GooglemobiledddAdMobFilesBridge;->fileSetLastModified(Ljava/io/File;J)Z");
		if(FilesBridge.isFilesEnabled("com.google.ads")) {
			return file.setLastModified(time);
		}
		else{
			// The timestamp is left untouched and false is returned, matching a failed
			// setLastModified.
			return false;
		}
	}

	public static boolean fileSetReadable(File file,boolean readable,boolean ownerOnly) {
		Logger.d("GooglemobiledddAdMobFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/GooglemobiledddAdMobFilesBridge;->fileSetReadable(Ljava/io/File;ZZ)Z");
		if(FilesBridge.isFilesEnabled("com.google.ads")) {
			return file.setReadable(readable, ownerOnly);
		}
		else{
			// As with setExecutable, a denied change is skipped and reported as false.
			return false;
		}
	}

	/* PrintWriter */
	public static PrintWriter printWriterCtor(Writer writer) {
		// Wrapping a Writer touches no file by itself, so this constructor is not gated, and
		// writes go to whatever the Writer targets.
		Logger.d("GooglemobiledddAdMobFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/GooglemobiledddAdMobFilesBridge;->printWriterCtor(Ljava/io/Writer;)Ljava/io/PrintWriter;");
		return new PrintWriter(writer);
	}

	/* Context */
	public static FileInputStream contextOpenFileInput(Context context,String path) throws FileNotFoundException {
		Logger.d("GooglemobiledddAdMobFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/GooglemobiledddAdMobFilesBridge;->contextOpenFileInput(Landroid/content/Context;Ljava/lang/String;)Ljava/io/FileInputStream;");
		if(FilesBridge.isFilesEnabled("com.google.ads")) {
			return context.openFileInput(path);
		}
		else{
			// Throwing FileNotFoundException lets denied reads of app-private files take the same
			// path as a file that does not exist.
			throw new FileNotFoundException();
		}
	}

	public static FileOutputStream contextOpenFileOutput(Context context,String path,int mode) throws FileNotFoundException {
		Logger.d("GooglemobiledddAdMobFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/GooglemobiledddAdMobFilesBridge;->contextOpenFileOutput(Landroid/content/Context;Ljava/lang/String;I)Ljava/io/FileOutputStream;");
		if(FilesBridge.isFilesEnabled("com.google.ads")) {
			return context.openFileOutput(path, mode);
		}
		else{
			// A denied open of an app-private output file fails the way an unwritable path would.
			throw new FileNotFoundException();
		}
	}

	/* FileOutputStream */
	public static FileOutputStream fileOutputStreamCtor(File file) throws FileNotFoundException {
		Logger.d("GooglemobiledddAdMobFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/GooglemobiledddAdMobFilesBridge;->fileOutputStreamCtor(Ljava/io/File;)Ljava/io/FileOutputStream;");
		if(FilesBridge.isFilesEnabled("com.google.ads")) {
			FileOutputStream fileOutputStream = new FileOutputStream(file);
			// The caller receives whatever CreativeInfoManager.a returns for this package and
			// path, not necessarily the stream just created. The stream is opened first, so a bad
			// path throws before that call is reached.
			return CreativeInfoManager.a("com.google.ads",file.getPath(),fileOutputStream);
		}
		else{
			throw new FileNotFoundException();
		}
	}

	public static FileOutputStream fileOutputStreamCtor(File file,boolean append) throws FileNotFoundException {
		Logger.d("GooglemobiledddAdMobFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/GooglemobiledddAdMobFilesBridge;->fileOutputStreamCtor(Ljava/io/File;Z)Ljava/io/FileOutputStream;");
		if(FilesBridge.isFilesEnabled("com.google.ads")) {
			// Unlike the single-argument overload, the new stream is returned directly without
			// passing through CreativeInfoManager.
			return new FileOutputStream(file,append);
		}
		else{
			throw new FileNotFoundException();
		}
	}

	public static void fileOutputStreamWrite(FileOutputStream fileOutputStream,byte[] data,int offset,int length) throws IOException {
		Logger.d("GooglemobiledddAdMobFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/GooglemobiledddAdMobFilesBridge;->fileOutputStreamWrite(Ljava/io/FileOutputStream;[BII)V");
		if(FilesBridge.isFilesEnabled("com.google.ads")) {
			// offset and length are forwarded as given, so FileOutputStream's own bounds checks
			// apply.
			fileOutputStream.write(data, offset, length);
		}
		else{
			// The stream is not closed when a write is denied, so closing stays the caller's job.
			throw new IOException();
		}

	}

	public static void fileOutputStreamWrite(FileOutputStream fileOutputStream,byte[] data) throws IOException {
		Logger.d("GooglemobiledddAdMobFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/GooglemobiledddAdMobFilesBridge;->fileOutputStreamWrite(Ljava/io/FileOutputStream;[B)V");
		if(FilesBridge.isFilesEnabled("com.google.ads")) {
			fileOutputStream.write(data);
		}
		else{
			throw new IOException();
		}

	}

	public static void fileOutputStreamWrite(FileOutputStream fileOutputStream,int data) throws IOException {
		Logger.d("GooglemobiledddAdMobFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/GooglemobiledddAdMobFilesBridge;->fileOutputStreamWrite(Ljava/io/FileOutputStream;I)V");
		if(FilesBridge.isFilesEnabled("com.google.ads")) {
			// Only the low-order eight bits of data are written, as OutputStream.write(int)
			// defines.
			fileOutputStream.write(data);
		}
		else{
			throw new IOException();
		}

	}

	/* FileInputStream */
	public static FileInputStream fileInputStreamCtor(File file) throws FileNotFoundException {
		Logger.d("GooglemobiledddAdMobFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/GooglemobiledddAdMobFilesBridge;->fileInputStreamCtor(Ljava/io/File;)Ljava/io/FileInputStream;");
		if(FilesBridge.isFilesEnabled("com.google.ads")) {
			return new FileInputStream(file);
		}
		else{
			// A denied open throws before any file is opened.
			throw new FileNotFoundException();
		}
	}

	public static int fileInputStreamRead(FileInputStream fileInputStream,byte[] buffer) throws IOException {
		Logger.d("GooglemobiledddAdMobFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/GooglemobiledddAdMobFilesBridge;->fileInputStreamRead(Ljava/io/FileInputStream;[B)I");
		if(FilesBridge.isFilesEnabled("com.google.ads")) {
			// The count from FileInputStream.read is returned unchanged, including -1 at end of
			// stream.
			return fileInputStream.read(buffer);
		}
		else{
			throw new IOException();
		}

	}

	/* FileChannel */
	@RequiresApi(api = Build.VERSION_CODES.O)
	public static int fileChannelWrite(FileChannel fileChannel,ByteBuffer byteBuffer) throws IOException {
		// Marked as needing Android O. A denied write takes nothing from the buffer, so its
		// position stays where it was, and the call throws IOException.
		Logger.d("GooglemobiledddAdMobFiles|SafeDK: Partial-Files> Lcom/safedk/android/internal/partials/GooglemobiledddAdMobFilesBridge;->fileChannelWrite(Ljava/nio/channels/FileChannel;Ljava/nio/ByteBuffer;)I");
		if(FilesBridge.isFilesEnabled("com.google.ads")) {
			return fileChannel.write(byteBuffer);
		}
		else{
			throw new IOException();
		}
	}

}
