// Stand-in for the stark framework's content tag bean (a tag with, when asked for, its resources).
package stark.common.bean;

import java.util.List;

public class StkTagResBean {
    private String name;
    private String hashid;
    private List<StkResBean> dataList;

    public String getName() {
        return name;
    }

    public String getHashid() {
        return hashid;
    }

    public List<StkResBean> getDataList() {
        return dataList;
    }
}
