// Stand-in for the HarmonyOS SDK: thrown for a resource id that the host does not have.
package ohos.global.resource;

public class NotExistException extends Exception {
    public NotExistException(String message) {
        super(message);
    }
}
