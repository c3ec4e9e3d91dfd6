-- The DDoS-defence policy module (002_com); mapped in hbm/ddos.hbm.xml. Columns are the properties in snake case.
CREATE TABLE IF NOT EXISTS t_atic_zone_info (
    zone_id BIGINT UNSIGNED NOT NULL AUTO_INCREMENT PRIMARY KEY,
    zone_name VARCHAR(255),
    zone_desc VARCHAR(255),
    zone_type INT,
    moid BIGINT UNSIGNED,
    contact VARCHAR(255),
    telephone VARCHAR(255),
    mobile VARCHAR(255),
    post VARCHAR(255),
    email VARCHAR(255),
    address VARCHAR(255),
    industry VARCHAR(255),
    remark VARCHAR(255),
    password VARCHAR(255)
);
CREATE TABLE IF NOT EXISTS t_atic_zone_ip (
    id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    zone_id BIGINT,
    zone_ip VARCHAR(255),
    mask INT,
    start_ip VARCHAR(255),
    end_ip VARCHAR(255)
);
CREATE TABLE IF NOT EXISTS t_atic_zone_list_ip (
    id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    zone_id BIGINT,
    zone_ip VARCHAR(255),
    ip_type INT,
    mask_type INT,
    int_mask INT,
    string_mask VARCHAR(255),
    start_ip VARCHAR(255),
    end_ip VARCHAR(255),
    deploy_state TINYINT(1),
    delete_flag INT
);
CREATE TABLE IF NOT EXISTS t_atic_zone_port_map (
    id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    zone_id BIGINT,
    ip_address VARCHAR(255),
    ip_port INT,
    protocol VARCHAR(255),
    deploy_state TINYINT(1),
    delete_flag INT
);
CREATE TABLE IF NOT EXISTS t_atic_zone_ip_status (
    id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    deploy_state TINYINT(1),
    device_id BIGINT,
    ip_id BIGINT
);
CREATE TABLE IF NOT EXISTS t_atic_zone_port_map_status (
    id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    deploy_state TINYINT(1),
    device_id BIGINT,
    port_map_id BIGINT
);
CREATE TABLE IF NOT EXISTS t_atic_current_zone_id (
    id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    zone_id BIGINT
);
CREATE TABLE IF NOT EXISTS t_atic_zone_id_relation (
    id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    zone_id BIGINT,
    super_zone_id BIGINT
);
CREATE TABLE IF NOT EXISTS t_vsm_zone_device (
    id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    device_id BIGINT,
    device_ip VARCHAR(255),
    vpn_name VARCHAR(255),
    zone_id BIGINT
);
CREATE TABLE IF NOT EXISTS t_vsm_zone_policy_apply (
    zone_id BIGINT NOT NULL PRIMARY KEY,
    admin_id BIGINT,
    current_crc BIGINT,
    defend_mode INT,
    abnormal_state VARCHAR(255),
    deploy_state VARCHAR(255),
    filter_state VARCHAR(255),
    deployed_crc BIGINT,
    divert_mode INT,
    dynamic_black_mode INT,
    dynamic_black_timeout INT,
    ip_limit INT,
    ip_limit_enable TINYINT(1),
    zone_limit_enable TINYINT(1),
    zone_limit_rate INT,
    btw_enable TINYINT(1),
    cnc_enable TINYINT(1),
    web_enable TINYINT(1),
    dos_enable TINYINT(1),
    audit_enable TINYINT(1),
    global_filter_enable TINYINT(1),
    profile_threshold INT,
    profile_name VARCHAR(255),
    ip_reputation_enable TINYINT(1),
    ip_reputation_alarm_threshold BIGINT,
    filter_drop_threshold BIGINT,
    zone_desc VARCHAR(255),
    defend_state INT,
    new_dest_session_limit_enable TINYINT(1),
    dest_session_limit BIGINT,
    blackhole_type INT,
    blackhole_enable TINYINT(1),
    blackhole_threshold BIGINT,
    blackhole_mode INT,
    blackhole_notify_enable INT,
    out_bound_filter_drop_threshold BIGINT,
    out_bound_filter_action INT,
    out_bound_filter_limit BIGINT,
    out_bound_next_hop VARCHAR(255)
);
CREATE TABLE IF NOT EXISTS t_vsm_zone_service (
    pkid BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    app_sub_type VARCHAR(255),
    app_type VARCHAR(255),
    description VARCHAR(255),
    device_id BIGINT,
    device_name VARCHAR(255),
    direction INT,
    ip_list VARCHAR(255),
    port_list VARCHAR(255),
    port_type INT,
    protocol VARCHAR(255),
    protocol_num INT,
    service_name VARCHAR(255),
    service_type INT,
    zone_id BIGINT,
    deploy_state TINYINT(1),
    deployed_crc BIGINT,
    device_ip VARCHAR(255),
    service_group_id BIGINT,
    current_crc BIGINT
);
CREATE TABLE IF NOT EXISTS t_vsm_zone_udpflood (
    id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    service_id BIGINT,
    udp_block TINYINT(1),
    udp_defend_enable TINYINT(1),
    udp_abnormal_enable TINYINT(1),
    udp_abnormal_alert_rate INT,
    alert_speed_enable TINYINT(1),
    alert_speed INT,
    frag_alert_speed_enable TINYINT(1),
    frag_alert_speed INT,
    packet_length_learn INT,
    learn_mode INT,
    udp_offset INT,
    fingerprint_length INT,
    udp_limit_enable TINYINT(1),
    udp_max_speed_enable TINYINT(1),
    udp_max_speed INT,
    udp_frag_max_speed_enable TINYINT(1),
    udp_frag_max_speed INT,
    udp_user_finger_enable TINYINT(1),
    udp_rel_tcp_defend_name VARCHAR(255),
    udp_rel_tcp_defend_type VARCHAR(255),
    udp_rel_tcp_defend_alert_rate INT,
    udp_rel_tcp_defend_enable TINYINT(1),
    udp_new_dest_session_limit_enable TINYINT(1),
    udp_new_dest_session_limit BIGINT,
    udp_content_check_enable TINYINT(1),
    udp_finger_learn_enable TINYINT(1),
    udp_frag_content_check_enable TINYINT(1),
    udp_frag_finger_learn_enable TINYINT(1),
    direction INT
);
CREATE TABLE IF NOT EXISTS t_vsm_zone_tcpflood (
    id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    ack_check_enable TINYINT(1),
    ack_flood_alert_rate INT,
    ack_flood_enable TINYINT(1),
    ack_flood_mode INT,
    ack_min_packets_num INT,
    big_packet_length INT,
    big_packet_ratio INT,
    defend_mode INT,
    fin_rst_flood_alert_rate INT,
    fin_rst_flood_enable TINYINT(1),
    first_packet_check_lower_limit INT,
    first_packet_check_upper_limit INT,
    frag_max_speed INT,
    illegal_conn_count INT,
    illegal_conn_count_interval INT,
    illegal_conn_num INT,
    illegal_conn_num_interval INT,
    illegal_min_conn_num_enable TINYINT(1),
    illegal_session_enable TINYINT(1),
    max_speed INT,
    mss_check_enable TINYINT(1),
    sack_check_enable TINYINT(1),
    sack_check_max_number INT,
    session_check_duration INT,
    session_check_enable TINYINT(1),
    session_conn_rate INT,
    source_limit_bandwidth_enable TINYINT(1),
    source_limit_bandwidth_rate INT,
    source_limit_enable TINYINT(1),
    source_limit_illegal_times INT,
    source_limit_interval INT,
    source_limit_packets_enable TINYINT(1),
    source_limit_packets_rate INT,
    source_limit_total_times INT,
    syn_ack_first_packet_check_enable TINYINT(1),
    syn_ack_flood_alert_rate INT,
    syn_ack_flood_enable TINYINT(1),
    syn_ack_lower_limit INT,
    syn_ack_source_enable TINYINT(1),
    syn_ack_upper_limit INT,
    syn_black_list_enable TINYINT(1),
    syn_check_enable TINYINT(1),
    syn_exception_times INT,
    syn_first_packet_check_enable TINYINT(1),
    syn_flood_defend_mode_enable TINYINT(1),
    syn_max_packets INT,
    syn_max_packets_duration INT,
    syn_packets_num INT,
    syn_total_check_times INT,
    synflood_alert_rate INT,
    synflood_enable TINYINT(1),
    synflood_mode INT,
    synratio_duration INT,
    synratio_enable TINYINT(1),
    synratio_limit_packets INT,
    synratio_limit_rate INT,
    tcp_abnormal_alert_rate INT,
    tcp_abnormal_enable TINYINT(1),
    tcp_basic_enable TINYINT(1),
    tcp_block TINYINT(1),
    tcp_conn_enable TINYINT(1),
    tcp_defend_enable TINYINT(1),
    tcp_desttip_num INT,
    tcp_enable TINYINT(1),
    tcp_frag_alert_rate INT,
    tcp_frag_enable TINYINT(1),
    tcp_frag_limit_enable TINYINT(1),
    tcp_frag_mode INT,
    tcp_limit_enable TINYINT(1),
    tcp_limit_sub_enable TINYINT(1),
    tcp_lower_limit INT,
    tcp_new_dest_session_limit BIGINT,
    tcp_new_dest_session_limit_enable TINYINT(1),
    tcp_new_destip_rate INT,
    tcp_new_srctip_enable TINYINT(1),
    tcp_new_srctip_interval INT,
    tcp_new_srctip_rate INT,
    tcp_srctip_enable TINYINT(1),
    tcp_srctip_num INT,
    tcp_upper_limit INT,
    tcpratio_enable TINYINT(1),
    tcpratio_limit_rate INT,
    window_size INT,
    window_size_check_enable TINYINT(1),
    ack_session_check_enable TINYINT(1),
    direction INT,
    service_id BIGINT,
    tcpratio_limit_mode INT,
    tcpratio_protion INT
);
CREATE TABLE IF NOT EXISTS t_vsm_zone_httpflood (
    id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    after_auth_ack_action INT,
    after_auth_ack_rate INT,
    after_auth_syn_action INT,
    after_auth_syn_rate INT,
    behavior_detect_enable TINYINT(1),
    defend_mode INT,
    finger_learn_enable TINYINT(1),
    http_first_packet_enable TINYINT(1),
    http_lower_limit INT,
    http_upper_limit INT,
    http_web_detect_enable TINYINT(1),
    web_title VARCHAR(255),
    http_src_static_enable TINYINT(1),
    http_src_static_rate INT,
    detect_min_num INT,
    detect_uri_enable TINYINT(1),
    http_proxy_enable TINYINT(1),
    http_proxy_header_enable TINYINT(1),
    http_proxy_header VARCHAR(255),
    http_after_auth_ack_enable TINYINT(1),
    http_after_auth_syn_enable TINYINT(1),
    http_alert_rate INT,
    http_block TINYINT(1),
    http_defend_enable TINYINT(1),
    http_detect_interval INT,
    http_detect_number INT,
    http_rate_enable TINYINT(1),
    http_slow_attack_enable TINYINT(1),
    http_slow_check_packet_num INT,
    http_slow_conn_num INT,
    http_slow_content_length INT,
    http_slow_payload_length INT,
    http_source_auth_enable TINYINT(1),
    http_uri_enable TINYINT(1),
    http_user_finger_enable TINYINT(1),
    illegal_min_num INT,
    illegal_ratio_interval INT,
    illegal_ratio_number INT,
    learn_period INT,
    limit_enable TINYINT(1),
    limit_rate INT,
    match_times INT,
    max_times INT,
    service_id BIGINT,
    timeout INT,
    http_dest_qps_alert_rate INT,
    http_src_mode INT,
    http_src_qps_rate INT,
    http_dest_alert_rate_enable TINYINT(1),
    http_dest_qps_enable TINYINT(1),
    direction INT
);
CREATE TABLE IF NOT EXISTS t_vsm_zone_httpsflood (
    id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    https_alert_rate INT,
    https_block TINYINT(1),
    https_decrypt_alert_rate INT,
    https_decrypt_enable TINYINT(1),
    https_defend_enable TINYINT(1),
    https_finger_learn_enable TINYINT(1),
    https_illegalinterval INT,
    https_illegalnum INT,
    https_nego_check_enable TINYINT(1),
    https_negointerval INT,
    https_negonum INT,
    https_session_check_enable TINYINT(1),
    https_src_enable TINYINT(1),
    https_src_static_enable TINYINT(1),
    https_src_static_rate INT,
    https_ssl_enable TINYINT(1),
    learn_period INT,
    limit_enable TINYINT(1),
    limit_rate INT,
    match_times INT,
    server_code_enable TINYINT(1),
    server_code_period INT,
    server_code_times INT,
    service_id BIGINT,
    https_src_mode INT
);
CREATE TABLE IF NOT EXISTS t_vsm_zone_dnsflood (
    id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    alert_rate INT,
    defend_mode INT,
    dns_auth_server_enable TINYINT(1),
    dns_block TINYINT(1),
    dns_cache_server_enable TINYINT(1),
    dns_defend_enable TINYINT(1),
    dns_enable TINYINT(1),
    dns_flood_enable TINYINT(1),
    dns_lower_limit INT,
    dns_reponse_message_len_limit_enable TINYINT(1),
    dns_request_message_len INT,
    dns_request_message_len_limit_enable TINYINT(1),
    dns_response_message_len INT,
    dns_upper_limit INT,
    format_check_enable TINYINT(1),
    format_check_ratio INT,
    limit_enable TINYINT(1),
    no_such_name_check_alert_ratio INT,
    no_such_name_check_enable TINYINT(1),
    reply_flood_alert_rate INT,
    reply_flood_enable TINYINT(1),
    reply_ttl_alert_rate VARCHAR(255),
    reply_ttl_check_mode INT,
    request_ttl_alert_rate VARCHAR(255),
    requset_ttl_check_mode INT,
    sample_rate INT,
    service_id BIGINT,
    srcip_req_alert_rate INT,
    srcip_req_limit_enable TINYINT(1),
    srcip_resp_alert_rate INT,
    srcip_resp_limit_enable TINYINT(1),
    direction INT,
    dns_limit_rate INT,
    reply_flood_src_dectect_enable TINYINT(1)
);
CREATE TABLE IF NOT EXISTS t_vsm_zone_icmpflood (
    id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    icmp_block_enable TINYINT(1),
    icmp_limit_sub_enable TINYINT(1),
    icmp_max_speed INT,
    icmp_max_speed_enable TINYINT(1),
    icmp_new_dest_session_limit BIGINT,
    icmp_new_dest_session_limit_enable TINYINT(1),
    direction INT,
    service_id BIGINT
);
CREATE TABLE IF NOT EXISTS t_vsm_zone_otherflood (
    id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    finger_alert INT,
    other_alert_rate INT,
    other_block TINYINT(1),
    other_defend_enable TINYINT(1),
    other_defense_enable TINYINT(1),
    other_learn_mode INT,
    other_limit_sub_enable TINYINT(1),
    other_new_dest_session_limit BIGINT,
    other_new_dest_session_limit_enable TINYINT(1),
    direction INT,
    service_id BIGINT,
    car_alert_rate INT,
    car_defence_enable TINYINT(1),
    finger_learn_enable TINYINT(1),
    finger_length INT,
    other_offset INT
);
CREATE TABLE IF NOT EXISTS t_vsm_zone_sipflood (
    id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    limit_enable TINYINT(1),
    limit_rate INT,
    service_id BIGINT,
    sip_alert_rate INT,
    sip_block TINYINT(1),
    sip_defend_enable TINYINT(1),
    sip_src_detect_enable TINYINT(1),
    sip_src_other_alert_rate INT,
    sip_src_other_limit_enable TINYINT(1),
    sip_src_other_limit_mode INT
);
CREATE TABLE IF NOT EXISTS t_vsm_zone_topn_study (
    id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    dns_query_domain_enable TINYINT(1),
    dns_query_domain_simple INT,
    dns_query_src_ip_enable TINYINT(1),
    dns_query_src_ip_simple INT,
    dns_req_src_ip_enable TINYINT(1),
    dns_req_src_ip_simple INT,
    http_host_enable TINYINT(1),
    http_host_simple INT,
    http_src_ip_enable TINYINT(1),
    http_src_ip_simple INT,
    http_uri_enable TINYINT(1),
    http_uri_simple INT,
    https_enable TINYINT(1),
    https_simple INT,
    service_id BIGINT,
    sip_callee_simple INT,
    sip_caller_simple INT,
    sip_src_ip_simple INT,
    tcp_new_conn_enable TINYINT(1),
    tcp_new_conn_simple INT,
    topn_cache_enable TINYINT(1),
    topn_cache_num INT
);
CREATE TABLE IF NOT EXISTS t_vsm_zone_http_key_uri (
    id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    http_uri VARCHAR(255),
    match_mode INT,
    http_defend_id BIGINT,
    list_no INT
);
CREATE TABLE IF NOT EXISTS t_vsm_zone_nfa_policy (
    pkid BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    name VARCHAR(255),
    service_id BIGINT,
    zone_id BIGINT,
    direction INT,
    enable TINYINT(1),
    pps_enable TINYINT(1),
    pps_threshold INT,
    pps_unit VARCHAR(255),
    bps_enable TINYINT(1),
    bps_threshold INT,
    bps_unit VARCHAR(255)
);
CREATE TABLE IF NOT EXISTS t_vsm_zone_device_status (
    id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    deploy_state TINYINT(1),
    deploy_type INT,
    device_id BIGINT,
    error_msg_key VARCHAR(255),
    error_param VARCHAR(255),
    deploy_time DATETIME,
    has_change TINYINT(1),
    zone_id BIGINT
);
CREATE TABLE IF NOT EXISTS t_vsm_zone_feature_status (
    id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    zone_id BIGINT,
    device_id BIGINT,
    feature_type VARCHAR(255),
    feature_id BIGINT,
    defend_mode INT,
    deploy_state TINYINT(1),
    deploy_crc BIGINT
);
CREATE TABLE IF NOT EXISTS t_vsm_zone_service_status (
    id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    deploy_crc BIGINT,
    deploy_state TINYINT(1),
    deploy_time DATETIME,
    device_id BIGINT,
    protocol VARCHAR(255),
    service_id BIGINT,
    service_name VARCHAR(255),
    service_type INT,
    zone_id BIGINT
);
CREATE TABLE IF NOT EXISTS t_vsm_zone_template (
    pkid BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    add_time BIGINT,
    add_time_str VARCHAR(255),
    dev_osversion VARCHAR(255),
    device_type VARCHAR(255),
    direction INT,
    protocol VARCHAR(255),
    template_desc VARCHAR(255),
    template_name VARCHAR(255)
);
CREATE TABLE IF NOT EXISTS t_vsm_zone_template_items (
    pkid BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    template_id BIGINT,
    service_id BIGINT,
    type VARCHAR(255),
    children_id BIGINT
);
CREATE TABLE IF NOT EXISTS t_vsm_zone_iplocation (
    id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    location_action INT,
    location_id BIGINT,
    location_limit INT,
    location_name_en VARCHAR(255),
    location_name_zh VARCHAR(255),
    short_name VARCHAR(255),
    zone_id BIGINT
);
CREATE TABLE IF NOT EXISTS t_vsm_zone_vpn_device (
    id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    zone_id BIGINT,
    device_id BIGINT,
    vpn_name VARCHAR(255),
    vpn_type INT,
    start_ip VARCHAR(255),
    end_ip VARCHAR(255),
    ip_mask VARCHAR(255)
);
CREATE TABLE IF NOT EXISTS t_vsm_service_learning_param (
    id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    zone_id BIGINT,
    device_id BIGINT,
    task_status TINYINT(1)
);
CREATE TABLE IF NOT EXISTS t_vsm_zone_blackwhite (
    pkid BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    zone_id BIGINT,
    ip_address VARCHAR(255),
    delete_flag INT,
    mask INT,
    black_white_type INT
);
CREATE TABLE IF NOT EXISTS t_vsm_zone_blackwhite_status (
    pkid BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    zone_id BIGINT,
    device_id BIGINT,
    ip_address VARCHAR(255),
    mask INT,
    black_white_type INT,
    deploy_state VARCHAR(255)
);
CREATE TABLE IF NOT EXISTS t_vsm_filter (
    pkid BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    device_type VARCHAR(255),
    filter_action INT,
    filter_alert INT,
    filter_id INT,
    filter_mode INT,
    filter_name VARCHAR(255),
    filter_type VARCHAR(255),
    deploy_apply TINYINT(1),
    deploy_state VARCHAR(255),
    direction INT,
    edit_glo_filter TINYINT(1),
    global_filter_config TINYINT(1)
);
CREATE TABLE IF NOT EXISTS t_vsm_filter_rule (
    id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    filter_content VARCHAR(255),
    filter_key VARCHAR(255),
    filter_id BIGINT
);
CREATE TABLE IF NOT EXISTS t_vsm_filter_device_zone (
    id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    delete_flag INT,
    deploy_state VARCHAR(255),
    device_id BIGINT,
    direction INT,
    filter_id BIGINT,
    glo_apply_flag INT,
    preference BIGINT,
    zone_id BIGINT,
    filter_define_state TINYINT(1)
);
CREATE TABLE IF NOT EXISTS t_vsm_filter_device_zone_status (
    id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    filter_id BIGINT,
    device_id BIGINT,
    zone_id BIGINT,
    direction INT,
    glo_apply_flag INT,
    deploy_state TINYINT(1),
    filter_define_state TINYINT(1),
    error_code VARCHAR(255),
    filter_preference BIGINT,
    deploy_time DATETIME
);
CREATE TABLE IF NOT EXISTS t_vsm_filter_device (
    id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    filter_id BIGINT,
    device_id BIGINT,
    direction INT,
    deploy_state VARCHAR(255),
    error_code VARCHAR(255)
);
CREATE TABLE IF NOT EXISTS t_vsm_npfilter (
    id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    filter_action INT,
    filter_name VARCHAR(255),
    protocol_type VARCHAR(255),
    filter_alert BIGINT,
    filter_index INT,
    protocol_number INT
);
CREATE TABLE IF NOT EXISTS t_vsm_npfilter_rule (
    id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    filter_id BIGINT,
    source_ip VARCHAR(255),
    source_port VARCHAR(255),
    destination_ip VARCHAR(255),
    destination_port VARCHAR(255),
    tcp_flag VARCHAR(255),
    packet_start_length INT,
    packet_end_length INT
);
CREATE TABLE IF NOT EXISTS t_vsm_npfilter_device (
    id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    filter_id BIGINT,
    device_id BIGINT
);
CREATE TABLE IF NOT EXISTS t_vsm_npfilter_device_status (
    id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    filter_id BIGINT,
    device_id BIGINT,
    deploy_state VARCHAR(255),
    error_code VARCHAR(255),
    error_param VARCHAR(255)
);
CREATE TABLE IF NOT EXISTS t_atic_zone_baseline_study (
    study_id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    zone_id BIGINT,
    name VARCHAR(255),
    cyc INT,
    effect_mode INT,
    history_heft INT,
    auto_inure TINYINT(1),
    start_mode INT,
    stop_mode INT,
    start_time VARCHAR(255),
    new_start_time VARCHAR(255),
    new_end_time VARCHAR(255),
    stop_time VARCHAR(255),
    status INT
);
CREATE TABLE IF NOT EXISTS t_atic_fault_severity_rule (
    id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    zone_id BIGINT,
    direction INT,
    severity INT,
    rule_name VARCHAR(255),
    diversion_action INT,
    in_traffic_mbps INT,
    in_traffic_mbps_status INT,
    in_trafficpps INT,
    in_trafficpps_status INT,
    current_conn INT,
    current_conn_status INT,
    new_conn INT,
    new_conn_status INT,
    duration INT,
    duration_status INT
);
CREATE TABLE IF NOT EXISTS t_atic_library_file (
    pk_id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    deploy_status VARCHAR(255),
    deploy_time BIGINT,
    hash_code VARCHAR(255),
    import_time BIGINT,
    import_type VARCHAR(255),
    lib_name VARCHAR(255),
    lib_size INT,
    lib_type VARCHAR(255)
);
ALTER TABLE t_atic_library_file MODIFY import_time BIGINT;
ALTER TABLE t_atic_library_file ADD COLUMN IF NOT EXISTS lib_size INT;
CREATE TABLE IF NOT EXISTS t_atic_globe_deploy_status (
    pk_id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    deploy_status VARCHAR(255),
    deploy_time BIGINT,
    object_id BIGINT,
    object_type VARCHAR(255),
    target_id BIGINT,
    target_ip VARCHAR(255),
    target_name VARCHAR(255),
    target_type VARCHAR(255)
);
CREATE TABLE IF NOT EXISTS t_atic_location_custom (
    pk_id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    deploy_status VARCHAR(255),
    deploy_time BIGINT,
    latitude DECIMAL(12,6),
    location_name VARCHAR(255),
    longitude DECIMAL(12,6)
);
CREATE TABLE IF NOT EXISTS t_atic_location_ip (
    pk_id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    location_id BIGINT,
    ip_string VARCHAR(255),
    start_ip VARCHAR(255),
    end_ip VARCHAR(255)
);
CREATE TABLE IF NOT EXISTS t_atic_location_dev (
    pk_id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    device_ip VARCHAR(255),
    location_id BIGINT,
    id_from_dev INT
);
CREATE TABLE IF NOT EXISTS t_atic_stream_monitor_rule (
    id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    rule_name VARCHAR(255),
    description VARCHAR(255),
    severity INT
);
CREATE TABLE IF NOT EXISTS t_atic_stream_monitor_rule_zone (
    id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    rule_id BIGINT,
    zone_id BIGINT
);
CREATE TABLE IF NOT EXISTS t_atic_stream_monitor_rule_condition (
    id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    rule_id BIGINT,
    condition_id BIGINT
);
CREATE TABLE IF NOT EXISTS t_atic_stream_monitor_measure (
    id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    name VARCHAR(255),
    type INT
);
-- the maintenance tool may have made t_atic_device first with fewer columns, so each is added where missing
CREATE TABLE IF NOT EXISTS t_atic_device (
    moid BIGINT NOT NULL PRIMARY KEY
);
ALTER TABLE t_atic_device ADD COLUMN IF NOT EXISTS name VARCHAR(255);
ALTER TABLE t_atic_device ADD COLUMN IF NOT EXISTS type VARCHAR(255);
ALTER TABLE t_atic_device ADD COLUMN IF NOT EXISTS status INT;
ALTER TABLE t_atic_device ADD COLUMN IF NOT EXISTS is_group TINYINT(1);
ALTER TABLE t_atic_device ADD COLUMN IF NOT EXISTS uuid VARCHAR(255);
ALTER TABLE t_atic_device ADD COLUMN IF NOT EXISTS description VARCHAR(255);
ALTER TABLE t_atic_device ADD COLUMN IF NOT EXISTS managed TINYINT(1);
ALTER TABLE t_atic_device ADD COLUMN IF NOT EXISTS ip_address VARCHAR(255);
ALTER TABLE t_atic_device ADD COLUMN IF NOT EXISTS main_type VARCHAR(255);
ALTER TABLE t_atic_device ADD COLUMN IF NOT EXISTS sub_type VARCHAR(255);
ALTER TABLE t_atic_device ADD COLUMN IF NOT EXISTS is_top_mo TINYINT(1);
ALTER TABLE t_atic_device ADD COLUMN IF NOT EXISTS device_type INT;
ALTER TABLE t_atic_device ADD COLUMN IF NOT EXISTS ddos_type INT;
ALTER TABLE t_atic_device ADD COLUMN IF NOT EXISTS device_model VARCHAR(255);
ALTER TABLE t_atic_device ADD COLUMN IF NOT EXISTS version VARCHAR(255);
ALTER TABLE t_atic_device ADD COLUMN IF NOT EXISTS cpu_number INT;
ALTER TABLE t_atic_device ADD COLUMN IF NOT EXISTS clean_cpu_number INT;
ALTER TABLE t_atic_device ADD COLUMN IF NOT EXISTS detect_cpu_number INT;
ALTER TABLE t_atic_device ADD COLUMN IF NOT EXISTS ftp_user VARCHAR(255);
ALTER TABLE t_atic_device ADD COLUMN IF NOT EXISTS ftp_password VARCHAR(1024);
ALTER TABLE t_atic_device ADD COLUMN IF NOT EXISTS ftp_port INT;
ALTER TABLE t_atic_device ADD COLUMN IF NOT EXISTS ftp_type INT;
ALTER TABLE t_atic_device ADD COLUMN IF NOT EXISTS ssh_public_key TEXT;
ALTER TABLE t_atic_device ADD COLUMN IF NOT EXISTS restful_enable TINYINT(1);
CREATE TABLE IF NOT EXISTS t_atic_device_nfa_cluster (
    id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    cluster_id BIGINT,
    device_id BIGINT
);
-- a device's command-line (Telnet/SSH) and SNMP login, read by AticDeviceDao; the same tables as the
-- maintenance tool's (sql/admintool.sql)
CREATE TABLE IF NOT EXISTS T_protocol (
    protocol_id BIGINT NOT NULL PRIMARY KEY,
    moid VARCHAR(64) NOT NULL
);
CREATE TABLE IF NOT EXISTS T_telnetpara (
    protocol_id BIGINT NOT NULL PRIMARY KEY,
    auth_mode INT NOT NULL DEFAULT 0,
    login_user VARCHAR(64),
    login_pwd VARCHAR(512),
    protocol_version INT NOT NULL DEFAULT 0,
    is_enable BIT NOT NULL DEFAULT 1,
    privilege_pwd VARCHAR(512),
    privilege_level BIGINT NOT NULL DEFAULT 0,
    login_timeout BIGINT NOT NULL DEFAULT 10,
    response_timeout BIGINT NOT NULL DEFAULT 10,
    port INT NOT NULL,
    protocol_type INT NOT NULL DEFAULT 0,
    user_private_key TEXT
);
CREATE TABLE IF NOT EXISTS T_snmppara (
    protocol_id BIGINT NOT NULL PRIMARY KEY,
    read_community VARCHAR(512),
    port INT NOT NULL DEFAULT 161
);
-- columns added to tables that older setups made without them
ALTER TABLE t_vsm_zone_iplocation ADD COLUMN IF NOT EXISTS location_action INT;
