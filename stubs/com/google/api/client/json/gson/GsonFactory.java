// Stand-in for google-http-client-gson's GsonFactory: the Drive stand-in parses no JSON.
package com.google.api.client.json.gson;

public class GsonFactory {
}
