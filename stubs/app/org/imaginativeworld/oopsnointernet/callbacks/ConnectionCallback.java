// Replacement for the no-internet dialog library org.imaginativeworld.oopsnointernet, which no
// registry here serves: told of each change of the connection.
package org.imaginativeworld.oopsnointernet.callbacks;

public interface ConnectionCallback {
    void hasActiveConnection(boolean hasActiveConnection);
}
