package com.dordavia.core.search.lemmatization.memcached;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import net.spy.memcached.MemcachedClient;

import org.apache.log4j.Logger;

/**
 * <p>This class acts as the memcached client. It creates the connection
 * in the constructor using the server IP and port. Public class
 * methods provide the wrapper for getter/setter. This class can
 * connect to multiple servers.</p>
 */
public class MemCachedClient {
  
  private static final Logger LOGGER = Logger
      .getLogger(MemCachedClient.class);

  /**
   * Stays null when the no-argument constructor is used, so getCache and setCache on such an
   * instance fail inside their try blocks and surface as the wrapping Exception.
   */
  private MemcachedClient client = null;

  /**
   * Constructor for creating and loading MemcachedClient from the
   * inetAddressList.
   * 
   * @param inetServerAndPortList the inet address list parameter to
   *          this constructor
   * @throws Exception the exception
   */
  public MemCachedClient(List<InetAddressObj> inetServerAndPortList) throws Exception {

    // Every failure, including a null list, a null port being unboxed or a bad host, is rethrown
    // as a plain Exception whose message carries the cause's text but not the cause itself.
    try {
        List<InetSocketAddress> inetSocketAddressesList = new ArrayList<InetSocketAddress>();
        // Order of the list is kept when building the addresses handed to the spymemcached client,
        // which spreads keys across all given servers.
        for (int i = 0; i < inetServerAndPortList.size(); ++i) {
          // A null server port throws here when unboxed to int; a port outside 0 to 65535 is
          // rejected by InetSocketAddress.
          inetSocketAddressesList.add(new InetSocketAddress(
              inetServerAndPortList.get(i).getServerName(),
              inetServerAndPortList.get(i).getServerPort()));
        }
        // With an empty list the client is still built; it simply has no servers to route keys to.
        this.client =
            new MemcachedClient(inetSocketAddressesList);

        LOGGER.info("successfully created memcache client");
      } catch (IOException e) {
        throw new Exception("IO exception while connecting to memcached server!" + e);
      } catch (Exception e) {
        throw new Exception("exception while connecting to memcached server!" + e);
      }
    }

  /** Empty Constructor for creating Instance.
  *
  */

  public MemCachedClient() {

  }

  /**
   * Method to get data from cache.
   * The cache key is the word prefixed with "LEM_".
   * @param word the word to look up
   * @return Object the object
   * @throws Exception the exception
   */
  public Object getCache(String word) throws Exception
  {
    Object cacheEntry = null;
    LOGGER.info("Entering MemcachedMemoryClient :: getCache");
    try{
      // The "LEM_" prefix keeps lemma entries apart from other keys in the same cache; setCache
      // must build keys the same way or lookups miss. A null word yields the key "LEM_null".
      String cacheKey="LEM_"+word;
      
      LOGGER.debug("cacheKey in getCache :"+cacheKey);

        // Returns null on a cache miss, so callers cannot tell a miss from a stored null.
        cacheEntry =this.client.get(cacheKey);
       LOGGER.debug("getting cache : for "+cacheKey+" cache got :: "+cacheEntry);
    } catch (Exception e) {
      throw new Exception("exception while getting from cache"+e);
    }
    LOGGER.info("Exiting MemcachedMemoryClient :: getCache");
    return cacheEntry;
  }

  /**
   * Wrapper method to enter data to cache.
   * The cache key is the word prefixed with "LEM_".
   * @param word the word to set cache for
   * @param cacheEntry the object that to be cached
   * @param time the expiration time
   * @throws Exception will throw exception
   */

  @SuppressWarnings("deprecation")
  public void setCache(String word, Object cacheEntry,int time)
      throws Exception {
    LOGGER.info("Entering MemcachedMemoryClient :: setCache");
    try {
      // Same "LEM_" prefix as getCache, so a value stored for "eye" is read back under "LEM_eye".
      String cacheKey ="LEM_"+word;
      LOGGER.debug("cacheKey in setCache :"+cacheKey);

      // The time argument is the memcached expiration in seconds; 6000 means about 100 minutes,
      // and 0 means no expiry. The write is asynchronous, so its outcome is not awaited here.
      this.client.set(cacheKey, time, cacheEntry);
      LOGGER.info("setting cache :" + cacheEntry);
    } catch (Exception e) {
      throw new Exception("exception while setting cache"+e);
    }
    LOGGER.info("Exiting MemcachedMemoryClient :: setCache");
  }
  
  /**
   * Manual round trip: read "eye", store a JSON lemma entry under it, then read again to show the
   * stored value.
   */
  public static void main(String[] args) throws Exception{
    List<InetAddressObj> inetServerAndPortList =new ArrayList<InetAddressObj>();
    InetAddressObj  iao=new InetAddressObj();
    iao.setServerName("cache-host.example");
    int port=11211;
    iao.setServerPort(port);
    inetServerAndPortList.add(iao);
    MemCachedClient client=new MemCachedClient(inetServerAndPortList);
    String word="eye";
    Object cachedDto=client.getCache(word);
    System.out.println(cachedDto);
    Object cacheEntry="{\"eye\":[{\"root\":\"eye\",\"type\":\"NNS\",\"plural\":\"eyes\"}]}";
    // 6000 seconds, about 1 hour 40 minutes, before the entry expires.
    int time=6000;
    client.setCache(word, cacheEntry, time);
    System.out.println("*****After set*****");
    cachedDto=client.getCache(word);
    System.out.println(cachedDto);
  }
}
