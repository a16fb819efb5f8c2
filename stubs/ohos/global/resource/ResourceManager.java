// Stand-in for the HarmonyOS SDK: the host's resources, each id mapped to a media file.
package ohos.global.resource;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

public class ResourceManager {
    private final Map<Integer, File> media;

    public ResourceManager(Map<Integer, File> media) {
        this.media = media;
    }

    public InputStream getResource(int id) throws IOException, NotExistException {
        File file = media.get(id);
        if (file == null) {
            throw new NotExistException("no media with id " + id);
        }
        return new FileInputStream(file);
    }
}
