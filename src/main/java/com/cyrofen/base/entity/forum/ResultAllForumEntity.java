/*
 * Nests a forum directory: DataEntity declares no fields of its own, ForumsEntity is a titled
 * category with a list of SubforumEntity entries, and each entry has a fid, a name and an isfavor
 * flag.
 */
package com.cyrofen.base.entity.forum;

import java.util.List;

public class ResultAllForumEntity {

    public static class DataEntity {

        public static class ForumsEntity {
            /** The category's name. */
            private String title;
            /**
             * The category's subforums in list order; null until set, so check it before
             * iterating.
             */
            private List<ResultAllForumEntity.DataEntity.ForumsEntity.SubforumEntity> subforum;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public List<ResultAllForumEntity.DataEntity.ForumsEntity.SubforumEntity> getSubforum() {
                return subforum;
            }

            public void setSubforum(List<ResultAllForumEntity.DataEntity.ForumsEntity.SubforumEntity> subforum) {
                this.subforum = subforum;
            }

            public static class SubforumEntity {
                /**
                 * The forum id, kept as a String here while Params and other beans use an int fid;
                 * convert it before comparing the two.
                 */
                private String fid;
                private String name;
                /**
                 * An int flag that reads 0 when unset.
                 */
                private int isfavor;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getFid() {
                    return fid;
                }

                public void setFid(String fid) {
                    this.fid = fid;
                }

                public int getIsfavor() {
                    return isfavor;
                }

                public void setIsfavor(int isfavor) {
                    this.isfavor = isfavor;
                }
            }
        }
    }
}
