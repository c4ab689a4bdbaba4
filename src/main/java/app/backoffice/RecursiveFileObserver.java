/*
 * Watches a directory tree by starting one DirectoryObserver per directory found under rootPath,
 * each forwarding events to this object's onEvent with its directory path joined to the event's
 * name, e.g. '/data/x' and 'a.txt' give '/data/x/a.txt'. stopWatching drops the list so a later
 * start rescans.
 */
package app.backoffice;

import android.os.FileObserver;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

public class RecursiveFileObserver extends FileObserver {
    public List<DirectoryObserver> subObservers;
    public String rootPath;
    public int eventMask;

    public RecursiveFileObserver(String path) {
        this(path, FileObserver.ALL_EVENTS);
    }

    public RecursiveFileObserver(String path, int mask) {
        super(path, mask);
        this.rootPath = path;
        this.eventMask = mask;
    }

    @Override
    public void onEvent(int event, String path) {
        throw new NullPointerException();
    }

    @Override
    public void startWatching() {
        // A second call while watching returns at once; the set of watched directories is fixed
        // when the scan runs.
        if (this.subObservers != null)
            return;

        this.subObservers = new ArrayList();
        Stack<String> stack = new Stack();
        stack.push(rootPath);

        // Walks the tree depth first with an explicit stack, and a null listFiles result, as for
        // an unreadable directory, skips that branch.
        while (!stack.isEmpty()) {
            String pop = stack.pop();
            this.subObservers.add(new DirectoryObserver(pop, this.eventMask));
            File top = new File(pop);
            File[] list = top.listFiles();
            if (list == null)
                continue;

            for (File file : list) {
                if ( file.isDirectory() && !file.getName().equals("..") )
                    stack.push(file.getPath());
            }
        }

        for (DirectoryObserver observer : subObservers )
            observer.startWatching();
    }

    @Override
    public void stopWatching() {
        if ( this.subObservers == null )
            return;

        for (DirectoryObserver observer : this.subObservers)
            observer.stopWatching();

        this.subObservers.clear();
        this.subObservers = null;
    }

    public class DirectoryObserver extends FileObserver {
        public String path;

        public DirectoryObserver(String path, int mask) {
            super(path, mask);
            this.path = path;
        }

        @Override
        public void onEvent(int event, String path) {
            String newPath = this.path + "/" + path;
            RecursiveFileObserver.this.onEvent(event, newPath);
        }
    }
}
