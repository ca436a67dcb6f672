-- 参数设置 (tsate_param_setting)
CREATE TABLE IF NOT EXISTS t_tsate_param_setting (
    fid BIGINT NOT NULL PRIMARY KEY,
    fkey VARCHAR(255),
    fvalue VARCHAR(4000),
    ftype VARCHAR(1)
);
