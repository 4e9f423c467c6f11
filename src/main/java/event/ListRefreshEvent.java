/*
 * Hands one CompanyActivityEntity.ExtItemEntity item to receivers through its getter.
 */
package event;

import com.cyrofen.base.entity.my.CompanyActivityEntity;

public class ListRefreshEvent {
    private CompanyActivityEntity.ExtItemEntity data;

    public CompanyActivityEntity.ExtItemEntity getData() {
        return data;
    }
}
