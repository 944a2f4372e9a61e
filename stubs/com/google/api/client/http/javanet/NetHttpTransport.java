// Stand-in for google-http-client's NetHttpTransport: the Drive stand-in keeps files locally and sends nothing.
package com.google.api.client.http.javanet;

public class NetHttpTransport {
}
