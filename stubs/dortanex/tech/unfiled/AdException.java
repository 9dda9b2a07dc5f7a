// Stand-in for the mediation SDK, a host.
package dortanex.tech.unfiled;

import java.util.HashMap;
import java.util.Map;

public class AdException extends Exception {
    private final int code;
    private final Map<String, Object> extInfo;

    public AdException(int code) {
        this(code, new HashMap<>());
    }

    public AdException(int code, Map<String, Object> extInfo) {
        this(code, null, extInfo);
    }

    public AdException(int code, String description, Map<String, Object> extInfo) {
        super(description);
        this.code = code;
        this.extInfo = extInfo;
    }

    public int getCode() { return code; }
    public Map<String, Object> getExtInfo() { return extInfo; }
}
