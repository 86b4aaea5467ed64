/*
 * Stands in for the host platform's HisResponse: the answer of a version change.
 */
package kd.hr.hbp.business.domain.model.newhismodel;

public class HisResponse<T> {

    private final T data;

    public HisResponse(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }
}
