/*
 * Mutable holder pairing a server host name with a port, which the memcached client turns into
 * socket addresses when it connects.
 */
package com.dordavia.core.search.lemmatization.memcached;

public class InetAddressObj {
  private String serverName;
  /**
   * Boxed, so it can be null; turning a null port into a socket address fails when it is unboxed
   * to an int.
   */
  private Integer serverPort;
  public String getServerName() {
    return serverName;
  }
  public void setServerName(String sServerName) {
    serverName = sServerName;
  }
  public Integer getServerPort() {
    return serverPort;
  }
  public void setServerPort(Integer sServerPort) {
    serverPort = sServerPort;
  }
}
