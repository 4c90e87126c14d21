package kll.dod.rtk.libs.net.http;

import java.net.URI;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.RedirectHandler;
import org.apache.http.protocol.HttpContext;

final class LocationRedirectHandler implements RedirectHandler {

    public URI getLocationURI(HttpResponse response, HttpContext context)
            {
        Header locationHeader = response.getFirstHeader("Location");

        if (locationHeader == null)
            locationHeader = response.getFirstHeader("location");

        if (locationHeader == null)
            return null;

        String location = locationHeader.getValue();
        if (location == null)
            return null;

        return URI.create(location);
    }

    public boolean isRedirectRequested(HttpResponse response, HttpContext context) {
        switch (response.getStatusLine().getStatusCode()) {
            case HttpStatus.SC_MOVED_PERMANENTLY: // 301
            case HttpStatus.SC_MOVED_TEMPORARILY: // 302
            case HttpStatus.SC_SEE_OTHER: // 303
            case HttpStatus.SC_TEMPORARY_REDIRECT: // 307
                return true;

            default:
                return false;
        }
    }
}
