package app.record.core.importer;

/**
 * The party a file copy reports back to (FileCopyTask hands it to ImportSuccessTask or
 * ImportFailureTask on the UI thread).
 */
public interface ImportListener {
}
