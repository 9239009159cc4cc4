package de.calvanix.app.learn.language.download;

/**
 * Interface which marks subclasses as downloader, allows to unify their
 * invocation.
 */
interface DownloadMarker {
}
